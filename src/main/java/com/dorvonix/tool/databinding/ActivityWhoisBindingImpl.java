/*
 * Finds four views by id under the root and forwards them in field order.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class ActivityWhoisBindingImpl extends ActivityWhoisBinding {

    public ActivityWhoisBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.cl_nothing),
                root.findViewById(R.id.cl_whois),
                root.findViewById(R.id.et_url),
                root.findViewById(R.id.rv_whois));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only iv_start_whois gets the listener. It has no field, so a handler identifies it by
        // its id.
        setOnClickListener(onClickListener, R.id.iv_start_whois);
    }
}
