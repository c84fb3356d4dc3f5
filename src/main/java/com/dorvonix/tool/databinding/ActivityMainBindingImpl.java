/*
 * Looks up the container and the three entries by id and forwards them. The click handler is given
 * the same three ids that MainActivity's onClickCallback tests.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.container),
                root.findViewById(R.id.tv_ip),
                root.findViewById(R.id.tv_national_dns),
                root.findViewById(R.id.tv_whois));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Adding an entry needs its id here and a branch in onClickCallback.
        setOnClickListener(onClickListener, R.id.tv_ip, R.id.tv_national_dns, R.id.tv_whois);
    }
}
