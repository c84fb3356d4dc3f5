/*
 * Finds the nine views by id and passes them upward in field order. Of these, only the info text
 * view is given the click handler.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sjklsc.dkydk.R;

public class ActivityIpInfoBindingImpl extends ActivityIpInfoBinding {

    public ActivityIpInfoBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.container),
                root.findViewById(R.id.ip_gateway_info),
                root.findViewById(R.id.ip_intranet_info),
                root.findViewById(R.id.ip_ipv4_info),
                root.findViewById(R.id.ip_ipv6_info),
                root.findViewById(R.id.ip_network_info),
                root.findViewById(R.id.ip_server_ip),
                root.findViewById(R.id.ip_subnet_mask),
                root.findViewById(R.id.tv_ip_info));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only tv_ip_info is passed with the listener to the inherited overload. The other text
        // views are not given the listener here.
        setOnClickListener(onClickListener, R.id.tv_ip_info);
    }
}
