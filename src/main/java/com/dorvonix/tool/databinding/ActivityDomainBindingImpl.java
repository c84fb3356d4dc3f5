/*
 * Concrete binding for the same layout. It only forwards the component and root to its parent.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDomainBindingImpl extends ActivityDomainBinding {

    public ActivityDomainBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
