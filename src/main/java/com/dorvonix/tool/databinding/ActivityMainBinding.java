package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_main.xml that its screen reads.
 */
public abstract class ActivityMainBinding extends BaseDataBinding {
    public final FrameLayout container;

    protected ActivityMainBinding(DataBindingComponent component, View root, FrameLayout container) {
        super(component, root);
        this.container = container;
    }
}
