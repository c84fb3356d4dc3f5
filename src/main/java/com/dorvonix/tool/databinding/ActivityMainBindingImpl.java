package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.container));
    }
}
