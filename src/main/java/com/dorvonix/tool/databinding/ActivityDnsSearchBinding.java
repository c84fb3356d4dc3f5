/*
 * Binding for its layout with no view fields. The constructor only forwards the component and root
 * to the base class.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_dns_search.xml.
 */
public abstract class ActivityDnsSearchBinding extends BaseDataBinding {
    protected ActivityDnsSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
