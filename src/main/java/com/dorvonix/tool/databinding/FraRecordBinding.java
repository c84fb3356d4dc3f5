/*
 * Binding for its layout with no view fields. The constructor only forwards the component and
 * root.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/fra_record.xml.
 */
public abstract class FraRecordBinding extends BaseDataBinding {
    protected FraRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
