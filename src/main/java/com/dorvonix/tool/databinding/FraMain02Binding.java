/*
 * Binding for its layout with no view fields. The constructor only forwards the component and
 * root.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/fra_main_02.xml.
 */
public abstract class FraMain02Binding extends BaseDataBinding {
    protected FraMain02Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
