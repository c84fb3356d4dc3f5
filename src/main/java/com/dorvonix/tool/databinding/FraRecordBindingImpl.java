/*
 * Concrete binding for the same layout. It only forwards its arguments.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraRecordBindingImpl extends FraRecordBinding {

    public FraRecordBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
