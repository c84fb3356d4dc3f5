/*
 * Fills the search popup's binding by finding its three views once, when the binding is
 * constructed.
 */
package com.norletec.projectionscreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class VbpsPopupWindowDevicesSearchBindingImpl extends VbpsPopupWindowDevicesSearchBinding {

    /**
     * Each lookup runs once, and an id missing from the layout leaves its field null.
     */
    public VbpsPopupWindowDevicesSearchBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.rv_devices),
                root.findViewById(R.id.bt_search),
                root.findViewById(R.id.iv_fault));
    }
}
