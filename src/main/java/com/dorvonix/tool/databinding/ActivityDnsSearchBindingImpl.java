/*
 * Concrete binding for the same layout. It adds nothing and only forwards the component and root.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDnsSearchBindingImpl extends ActivityDnsSearchBinding {

    public ActivityDnsSearchBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
