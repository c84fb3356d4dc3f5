/*
 * Holds the container and the eight text views of the IP information screen as final fields, all
 * set once in the constructor. The concrete subclass looks them up by id and decides which of them
 * get the click handler.
 */
package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_ip_info.xml that its screen reads.
 */
public abstract class ActivityIpInfoBinding extends BaseDataBinding {
    /**
     * These are final references set once by the constructor. Any id absent from the layout leaves
     * its field null.
     */
    public final FrameLayout container;
    public final TextView ipGatewayInfo;
    public final TextView ipIntranetInfo;
    public final TextView ipIpv4Info;
    public final TextView ipIpv6Info;
    public final TextView ipNetworkInfo;
    public final TextView ipServerIp;
    public final TextView ipSubnetMask;
    public final TextView tvIpInfo;

    /**
     * The views arrive in the same order as the fields. Eight of them share the TextView type, so
     * passing two in swapped order would still compile.
     */
    protected ActivityIpInfoBinding(DataBindingComponent component, View root, FrameLayout container, TextView ipGatewayInfo, TextView ipIntranetInfo, TextView ipIpv4Info, TextView ipIpv6Info, TextView ipNetworkInfo, TextView ipServerIp, TextView ipSubnetMask, TextView tvIpInfo) {
        super(component, root);
        this.container = container;
        this.ipGatewayInfo = ipGatewayInfo;
        this.ipIntranetInfo = ipIntranetInfo;
        this.ipIpv4Info = ipIpv4Info;
        this.ipIpv6Info = ipIpv6Info;
        this.ipNetworkInfo = ipNetworkInfo;
        this.ipServerIp = ipServerIp;
        this.ipSubnetMask = ipSubnetMask;
        this.tvIpInfo = tvIpInfo;
    }

    /**
     * The screen's click handler, for the views it switches on.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
