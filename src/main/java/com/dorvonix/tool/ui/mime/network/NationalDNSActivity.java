/*
 * Looks up the A records of a domain typed by the user and appends them to a text view. A tap on
 * iv_start_dns rejects an empty field, stores the domain in address and hands it to
 * NationalDnsPresenter. The presenter answers through showData, which appends one line per
 * address. A text watcher on tvInfo swaps between the results and the clNothing view whenever the
 * text changes. Two bottom sheets let the user pick a provider or carrier label, which only
 * changes the caption of the rb114dns or rbPublic view.
 */
package com.dorvonix.tool.ui.mime.network;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvonix.tool.loading.LoadingDialogFragment;
import com.dorvonix.tool.databinding.ActivityNationalDnsBinding;
import com.dorvonix.tool.utils.NetWorkUtils;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sjklsc.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.WrapperBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationalDNSActivity extends WrapperBaseActivity<ActivityNationalDnsBinding, NationalDnsContract>
        implements DnsResultView {

    /**
     * Created in initView and dismissed in hideLoading, so hideLoading needs initView to have run
     * first.
     */
    private LoadingDialogFragment myDialog;
    /**
     * Carrier labels for the rbPublic sheet, matched by index to tv_public, tv_dx, tv_yd and tv_lt
     * in showBottomSheetDialog.
     */
    private String[] texts = new String[]{"公共", "电信", "移动", "联通"};
    /**
     * Provider labels for the rb114dns sheet, matched by index to tv_114, tv_ali, tv_baidu and
     * tv_DnsPod in showBottomSheetDialogDns.
     */
    private String[] textDns = new String[]{"114dns", "AliDns", "BaiduDns", "DnsPod"};
    /**
     * Domain of the latest query, set only when a non-empty field passes the check in
     * onClickCallback.
     */
    private String address;

    private void DnsDomain() {
        Observable<String> ipStr = Observable.create(e -> {
            String[] networkIP = NetWorkUtils.parseHostGetIPAddress(address);
            String text = "";
            for (String IP : networkIP) {
                text += address + "//" + IP + "\n";
            }
            // The whole result goes out as a single emission, so onNext runs once per call.
            e.onNext(text);
            e.onComplete();
        });
        ipStr.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        binding.tvInfo.append(s + "\n");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("onError: ", e.toString());
                        ToastUtils.showShort("IP:" + address + "--->地址错误或是属于私有地址,请输入正确公网地址");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        //监听TextView文本变化
        binding.tvInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // tvInfo is both the text source and the view to toggle, so it hides itself when
                // empty and clNothing takes its place.
                updateVisibilityBasedOnText(binding.tvInfo, binding.tvInfo, binding.clNothing);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
        myDialog.dismissIfShowing();
    }

    @Override
    public void initView() {
        initToolBar("全国DNS");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        // The presenter reports back to this activity through DnsResultView.showData.
        createPresenter(new NationalDnsPresenter(this, mContext));
        myDialog = new LoadingDialogFragment();
        // A default domain is prefilled so a query can run without typing.
        binding.etUrl.setText("www.baidu.com");
        AdManager.getInstance().showSecondaryBanner(this, binding.container5);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.rb_114dns:
                showBottomSheetDialogDns();
                break;
            case R.id.rb_public:
                showBottomSheetDialog();
                break;
            case R.id.iv_start_dns:
                VTBStringUtils.closeSoftKeyboard(mContext);
                // Only a zero-length field is rejected. Text made only of spaces is passed on to
                // the presenter.
                if (StringUtils.isEmpty(binding.etUrl.getText().toString())) {
                    ToastUtils.showShort("地址不能为空");
                } else {
                    address = binding.etUrl.getText().toString();
                    presenter.queryDns(binding.etUrl.getText().toString());
                }
                break;
            case R.id.iv_clear_dns:
                // Clearing the text fires the watcher, which brings back the empty-state view.
                if (!StringUtils.isEmpty(binding.tvInfo.getText().toString()))
                    binding.tvInfo.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_national_dns);
    }

    /**
     * Shows layoutId as a bottom sheet. Each map key is the id of an option view in that layout,
     * and tapping the option closes the sheet and writes the key's value into textView. Every key
     * id and R.id.cancel must exist in the layout, since the views found here are used without a
     * null check.
     */
    public void showBottomSheetDialog(int layoutId, Map<Integer, String> texts, TextView textView) {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        dialog.setContentView(view);
        view.setLayoutParams(view.getLayoutParams());
        // Pins the sheet window to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        for (Map.Entry<Integer, String> entry : texts.entrySet()) {
            TextView option = view.findViewById(entry.getKey());
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // entry is taken fresh on each loop pass, so each listener writes its own
                    // label.
                    textView.setText(entry.getValue());
                }
            });
        }

        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers the four provider labels and writes the chosen one into rb114dns.
     */
    public void showBottomSheetDialogDns() {
        Map<Integer, String> map = new HashMap<>();
        map.put(R.id.tv_114, textDns[0]);
        map.put(R.id.tv_ali, textDns[1]);
        map.put(R.id.tv_baidu, textDns[2]);
        map.put(R.id.tv_DnsPod, textDns[3]);
        showBottomSheetDialog(R.layout.bottom_sheet_layout01, map, binding.rb114dns);
    }

    @Override
    public void showData(List<String> ips) {
        StringBuilder sb = new StringBuilder();
        String domain = binding.etUrl.getText().toString();
        for (String ip : ips) {
            sb.append(domain).append(" IN A ").append(ip).append("\n");
        }
        binding.tvInfo.append(sb.toString());
    }

    /**
     * Shows content and hides viewEmpty when source has any text. Otherwise it does the reverse,
     * so exactly one of the two is visible.
     */
    public void updateVisibilityBasedOnText(TextView source, View content, View viewEmpty) {
        String text = source.getText().toString();
        if (!text.isEmpty()) {
            content.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers the four carrier labels and writes the chosen one into rbPublic.
     */
    public void showBottomSheetDialog() {
        Map<Integer, String> map = new HashMap<>();
        map.put(R.id.tv_public, texts[0]);
        map.put(R.id.tv_dx, texts[1]);
        map.put(R.id.tv_yd, texts[2]);
        map.put(R.id.tv_lt, texts[3]);
        showBottomSheetDialog(R.layout.bottom_sheet_layout, map, binding.rbPublic);
    }
}
