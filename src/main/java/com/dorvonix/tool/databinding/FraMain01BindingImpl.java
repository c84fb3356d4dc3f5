/*
 * Finds container5 by id and forwards it. The click handler goes to six icon ids, iv_02 to iv_08
 * without iv_07, and none of them has a field.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class FraMain01BindingImpl extends FraMain01Binding {

    public FraMain01BindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.container5));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener, R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.iv_05, R.id.iv_06, R.id.iv_08);
    }
}
