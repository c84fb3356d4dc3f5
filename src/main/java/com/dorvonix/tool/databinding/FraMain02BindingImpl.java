/*
 * Concrete binding for the same layout. It only forwards its arguments.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain02BindingImpl extends FraMain02Binding {

    public FraMain02BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
