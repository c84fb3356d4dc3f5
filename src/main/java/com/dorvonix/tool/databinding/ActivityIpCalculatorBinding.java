/*
 * Binding for its layout with no view fields. The constructor passes the component and root
 * straight to the base class.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_ip_calculator.xml.
 */
public abstract class ActivityIpCalculatorBinding extends BaseDataBinding {
    protected ActivityIpCalculatorBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
