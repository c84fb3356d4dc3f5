package com.norletec.projectionscreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/vbps_activity_local_screen.xml that the casting screen reads.
 */
public abstract class VbpsActivityLocalScreenBinding extends BaseDataBinding {
    public final TextView tvDevice;
    public final TextView tvFile;
    public final TextView tvState;

    protected VbpsActivityLocalScreenBinding(DataBindingComponent component, View root, TextView tvDevice,
                                             TextView tvFile, TextView tvState) {
        super(component, root);
        this.tvDevice = tvDevice;
        this.tvFile = tvFile;
        this.tvState = tvState;
    }

    /**
     * The screen's click handler, for the views it switches on.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
