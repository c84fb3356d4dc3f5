/*
 * Main screen: shows the home fragment in its container and opens the IP info, national DNS or
 * whois screen when the matching entry is tapped. The binding's click handler feeds
 * onClickCallback, which chooses the screen by view id.
 */
package com.dorvonix.tool.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvonix.tool.databinding.ActivityMainBinding;
import com.dorvonix.tool.ui.mime.main.fra.OneMainFragment;
import com.dorvonix.tool.ui.mime.network.IpInfoActivity;
import com.dorvonix.tool.ui.mime.network.NationalDNSActivity;
import com.dorvonix.tool.ui.mime.network.WhoisActivity;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

/**
 * The launcher screen: the home tab goes into its container; entries open the network tools.
 */
public class MainActivity extends WrapperBaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.app_name));
        // Hides the toolbar's left image on this screen, while other screens set a back image
        // there instead.
        getImageViewLeft().setVisibility(View.GONE);
        // Uses replace rather than add, so the container holds a single home fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, OneMainFragment.newInstance()).commit();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Ids not listed here fall through and do nothing.
        if (id == R.id.tv_ip) {
            startActivity(new Intent(this, IpInfoActivity.class));
        } else if (id == R.id.tv_national_dns) {
            startActivity(new Intent(this, NationalDNSActivity.class));
        } else if (id == R.id.tv_whois) {
            startActivity(new Intent(this, WhoisActivity.class));
        }
    }
}
