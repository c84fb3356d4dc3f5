/*
 * Shows the device's local addressing details on demand. A tap on the tv_ip_info view hides the
 * soft keyboard and fills each text field from a static NetworkInfoHelper call. initView sets up
 * the toolbar, builds a helper instance and shows the page ad and the banner in the container
 * view.
 */
package com.dorvonix.tool.ui.mime.network;

import android.os.Bundle;
import android.view.View;

import com.dorvonix.tool.databinding.ActivityIpInfoBinding;
import com.dorvonix.tool.utils.NetworkInfoHelper;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.sjklsc.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class IpInfoActivity extends WrapperBaseActivity<ActivityIpInfoBinding, BasePresenter> {

    /**
     * Created in initView with this activity, while the click handler reads every value through
     * static helper calls.
     */
    NetworkInfoHelper networkInfoHelper;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("IP信息");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        networkInfoHelper = new NetworkInfoHelper(this);
        AdManager.getInstance().showAd(this);
        AdManager.getInstance().showBanner(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_ip_info) {
            VTBStringUtils.closeSoftKeyboard(mContext);
            // The intranet field and the IPv4 field both take getIPv4Address, so they always show
            // the same text.
            binding.ipIntranetInfo.setText(NetworkInfoHelper.getIPv4Address());
            binding.ipGatewayInfo.setText(NetworkInfoHelper.getGateway());
            binding.ipServerIp.setText(NetworkInfoHelper.getDnsServers());
            binding.ipIpv4Info.setText(NetworkInfoHelper.getIPv4Address());
            binding.ipIpv6Info.setText(NetworkInfoHelper.getIPv6Address());
            binding.ipSubnetMask.setText(NetworkInfoHelper.getSubnetMask());
            // The network field is reset to empty on every query rather than filled from the
            // helper.
            binding.ipNetworkInfo.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_ip_info);
    }
}
