/*
 * Puts the subclass's layout into the fl_content frame of activity_base and wires the back arrow
 * to finish(). It also holds an optional presenter, a lazily made loading dialog and a UI-thread
 * helper that skips work once the screen is closing.
 */
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sjklsc.dkydk.R;

/**
 * A screen whose bound layout sits under a title bar with a back button. Subclasses call
 * setDataBindingLayout in onCreate; it binds the layout, then runs initView and bindEvent.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {
    protected B binding;
    protected P presenter;
    /**
     * The activity itself, kept for subclasses that need a Context.
     */
    protected AppCompatActivity mContext = this;
    /**
     * The platform's android.app.ProgressDialog, made on first show and reused afterwards.
     */
    private ProgressDialog loadingDialog;

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    /**
     * activity_base must be set first so that fl_content exists; the bound layout is attached into
     * it, and initView and bindEvent come after, once binding is set.
     */
    protected void setDataBindingLayout(int layoutId) {
        setContentView(R.layout.activity_base);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, findViewById(R.id.fl_content), true);
        getImageViewLeft().setOnClickListener(v -> finish());
        initView();
        bindEvent();
    }

    /**
     * The only place in this class that sets presenter.
     */
    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    protected void setToolBarBg(Drawable background) {
        findViewById(R.id.toolbar).setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.iv_left);
    }

    /**
     * Runs on the UI thread while the screen is still shown.
     */
    protected void onUi(Runnable action) {
        // isFinishing and isDestroyed are checked when the action reaches the UI thread, not when
        // it is posted, so a screen closed in between skips it.
        runOnUiThread(() -> {
            if (!isFinishing() && !isDestroyed()) {
                action.run();
            }
        });
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoadingDialog never ran.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
