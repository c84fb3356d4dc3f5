/*
 * Concrete binding for the same layout. It adds no lookups and only forwards the component and
 * root.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityIpCalculatorBindingImpl extends ActivityIpCalculatorBinding {

    public ActivityIpCalculatorBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
