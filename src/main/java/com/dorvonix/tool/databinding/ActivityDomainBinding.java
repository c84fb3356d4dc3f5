/*
 * Binding for its layout that declares no view fields. Its constructor just hands the component
 * and root upward.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_domain.xml.
 */
public abstract class ActivityDomainBinding extends BaseDataBinding {
    protected ActivityDomainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
