/*
 * Concrete binding for the same layout. It only forwards the component and root upward.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    public ActivityLauncherBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
