/*
 * Holds the search popup's device list, search button and fault icon, taken from the inflated
 * layout. inflate is its entry point and goes through data binding, so the layout's root must
 * carry the tag the module mapper checks.
 */
package com.norletec.projectionscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/vbps_popup_window_devices_search.xml that the search popup reads.
 */
public abstract class VbpsPopupWindowDevicesSearchBinding extends BaseDataBinding {
    public final RecyclerView rvDevices;
    public final TextView btSearch;
    public final ImageView ivFault;

    protected VbpsPopupWindowDevicesSearchBinding(DataBindingComponent component, View root, RecyclerView rvDevices,
                                                  TextView btSearch, ImageView ivFault) {
        super(component, root);
        this.rvDevices = rvDevices;
        this.btSearch = btSearch;
        this.ivFault = ivFault;
    }

    /**
     * With a null parent and attachToRoot false, the root is returned unattached, so the caller
     * can place it, for example as a popup's content; DataBindingUtil picks the implementation
     * through the module mapper.
     */
    public static VbpsPopupWindowDevicesSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vbps_popup_window_devices_search, null, false);
    }
}
