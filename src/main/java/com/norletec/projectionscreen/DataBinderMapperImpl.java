/*
 * Maps a layout id and its inflated root view to a binding for two layouts, checking the root's
 * tag against the expected value before constructing the binding. Any other id gets null, which
 * lets another mapper handle it, and getLayoutId maps the same two tags back to ids.
 */
package com.norletec.projectionscreen;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletec.projectionscreen.databinding.VbpsActivityLocalScreenBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsPopupWindowDevicesSearchBindingImpl;
import com.sjklsc.dkydk.R;

/**
 * This module's data binding mapper: the search popup's and the casting screen's layouts, matched
 * by id and then by their root tag, as the app's mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The tag values found on each layout's root view; both getDataBinder and getLayoutId compare
     * against them.
     */
    private static final String TAG_SEARCH = "layout/vbps_popup_window_devices_search_0";
    private static final String TAG_SCREEN = "layout/vbps_activity_local_screen_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids outside this module return null instead of throwing, so a mapper that combines
        // several modules can try the next one.
        if (layoutId != R.layout.vbps_popup_window_devices_search && layoutId != R.layout.vbps_activity_local_screen) {
            return null;
        }
        final Object tag = view.getTag();
        // An untagged root was not inflated through data binding, so no binding can be matched to
        // it.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.vbps_popup_window_devices_search) {
            if (TAG_SEARCH.equals(tag)) {
                return new VbpsPopupWindowDevicesSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vbps_popup_window_devices_search is invalid. Received: " + tag);
        }
        if (TAG_SCREEN.equals(tag)) {
            return new VbpsActivityLocalScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vbps_activity_local_screen is invalid. Received: " + tag);
    }

    /**
     * Multi-root layouts are not mapped; every id gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for any tag other than the two known ones.
        return TAG_SEARCH.equals(tag) ? R.layout.vbps_popup_window_devices_search
                : TAG_SCREEN.equals(tag) ? R.layout.vbps_activity_local_screen : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are mapped in this module.
        return null;
    }
}
