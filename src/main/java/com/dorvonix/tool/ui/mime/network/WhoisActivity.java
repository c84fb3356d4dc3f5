/*
 * Traces the route to a host the user enters and lists each hop as it arrives. startTrace checks
 * that the field is not empty and that a network is connected, and ends any trace still running.
 * It then runs LDNetTraceRoute on an io thread, which pushes RouteEntity hops into the emitter.
 * The hops are delivered on the main thread and appended to WhoisAdapter. mDisposable is shared by
 * startTrace, the observer's onSubscribe and onDestroy, so at most one trace feeds the list at a
 * time.
 */
package com.dorvonix.tool.ui.mime.network;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvonix.tool.databinding.ActivityWhoisBinding;
import com.dorvonix.tool.entitys.RouteEntity;
import com.dorvonix.tool.ui.adapter.WhoisAdapter;
import com.dorvonix.tool.utils.LDNetTraceRoute;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.sjklsc.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WhoisActivity extends WrapperBaseActivity<ActivityWhoisBinding, BasePresenter> {

    /**
     * Handle of the current trace. It is set in onSubscribe and disposed when a new trace starts
     * or the screen is destroyed.
     */
    private Disposable mDisposable;
    private List<RouteEntity> list;
    /**
     * Built in initView, so startTrace relies on initView having run before any click.
     */
    private WhoisAdapter whoisAdapter;

    private void startTrace() {
        Editable urlString = binding.etUrl.getText();
        // For text, ObjectUtils.isEmpty means a zero-length value, so a field of spaces still
        // starts a trace.
        if (ObjectUtils.isEmpty(urlString)) {
            ToastUtils.showShort("网址不能为空");
            return;
        }
        // Returning here leaves any earlier trace running and its hops still on screen.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请先连接网络");
            return;
        }
        // Ends the previous run before subscribing again, so hops from two traces never mix in one
        // list.
        if (!ObjectUtils.isEmpty(mDisposable)) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        Observable.create(new ObservableOnSubscribe<RouteEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<RouteEntity> emitter) {
                // The tracer gets the emitter directly and calls it once per hop as each is found.
                LDNetTraceRoute.getInstance().startTraceRoute(urlString.toString(), emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                        binding.clWhois.setVisibility(View.VISIBLE);
                        binding.clNothing.setVisibility(View.GONE);
                        whoisAdapter.clearItems();
                    }

                    @Override
                    public void onNext(@NonNull RouteEntity route) {
                        // Hops are added in the order they arrive, which gives the route order.
                        whoisAdapter.addItem(route);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure only prints the stack trace, and hops already received stay in
                        // the list.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete");
                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("Whois查询");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        binding.etUrl.setText("www.baidu.com");

        binding.rvWhois.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.rvWhois.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Six dp above and below each item gives twelve dp between neighbouring rows.
                outRect.top = ConvertUtils.dp2px(6);
                outRect.bottom = ConvertUtils.dp2px(6);
            }
        });
        // Starts with an empty list. Each trace clears it in onSubscribe and fills it through
        // addItem.
        whoisAdapter = new WhoisAdapter(mContext, new ArrayList<>(), R.layout.item_whois);
        binding.rvWhois.setAdapter(whoisAdapter);
        AdManager.getInstance().showAd(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only iv_start_whois is handled. Clicks from other views bound to this listener are
        // ignored.
        if (v.getId() == R.id.iv_start_whois) {
            VTBStringUtils.closeSoftKeyboard(mContext);
            startTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_whois);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the trace still running, so no hop reaches the closed screen.
        if (!ObjectUtils.isEmpty(mDisposable) && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
