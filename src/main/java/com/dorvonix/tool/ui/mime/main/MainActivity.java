package com.dorvonix.tool.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.dorvonix.tool.databinding.ActivityMainBinding;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

/**
 * The launcher screen: the home tab goes into its container.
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
        getImageViewLeft().setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
