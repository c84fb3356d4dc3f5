/*
 * Finds six views by id under the root and forwards them to the parent in field order.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class ActivityNationalDnsBindingImpl extends ActivityNationalDnsBinding {

    public ActivityNationalDnsBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.cl_nothing),
                root.findViewById(R.id.container5),
                root.findViewById(R.id.et_url),
                root.findViewById(R.id.rb_114dns),
                root.findViewById(R.id.rb_public),
                root.findViewById(R.id.tv_info));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Four ids get the listener. iv_start_dns and iv_clear_dns have no field in the binding,
        // so a handler can tell them apart only by view id.
        setOnClickListener(onClickListener, R.id.rb_114dns, R.id.rb_public, R.id.iv_start_dns, R.id.iv_clear_dns);
    }
}
