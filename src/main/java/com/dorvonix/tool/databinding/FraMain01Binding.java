package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/fra_main_01.xml that its screen reads.
 */
public abstract class FraMain01Binding extends BaseDataBinding {
    public final FrameLayout container5;

    protected FraMain01Binding(DataBindingComponent component, View root, FrameLayout container5) {
        super(component, root);
        this.container5 = container5;
    }

    /**
     * The screen's click handler, for the views it switches on.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
