/*
 * Concrete binding for the same layout. It only forwards its arguments.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain03BindingImpl extends FraMain03Binding {

    public FraMain03BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
