/*
 * Binding for its layout that declares no view fields. Its constructor only forwards the component
 * and root.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_launcher.xml.
 */
public abstract class ActivityLauncherBinding extends BaseDataBinding {
    protected ActivityLauncherBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
