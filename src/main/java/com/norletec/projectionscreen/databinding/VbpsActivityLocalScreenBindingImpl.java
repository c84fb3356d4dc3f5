/*
 * Fills the casting screen's binding by finding its three text views once, when the binding is
 * constructed.
 */
package com.norletec.projectionscreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class VbpsActivityLocalScreenBindingImpl extends VbpsActivityLocalScreenBinding {

    public VbpsActivityLocalScreenBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.tv_device),
                root.findViewById(R.id.tv_file),
                root.findViewById(R.id.tv_state));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Attaches the handler only to bt_pick, using the base class's id-based
        // setOnClickListener.
        setOnClickListener(onClickListener, R.id.bt_pick);
    }
}
