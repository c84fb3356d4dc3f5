/*
 * Finds the list view by id under the root and passes it to the parent constructor, which stores
 * it as recycler.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class ActivityTransmissionRecordBindingImpl extends ActivityTransmissionRecordBinding {

    public ActivityTransmissionRecordBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.recycler));
    }
}
