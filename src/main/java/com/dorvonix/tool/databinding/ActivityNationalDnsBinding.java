/*
 * Holds the clNothing view, container5, the URL input and three text views, all set once by the
 * constructor. Its click handler also covers a start icon and a clear icon that have no fields
 * here.
 */
package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_national_dns.xml that its screen reads.
 */
public abstract class ActivityNationalDnsBinding extends BaseDataBinding {
    public final View clNothing;
    public final FrameLayout container5;
    public final EditText etUrl;
    public final TextView rb114dns;
    public final TextView rbPublic;
    public final TextView tvInfo;

    /**
     * Arguments must follow the field order. rb114dns, rbPublic and tvInfo share the TextView
     * type, so a swap would still compile.
     */
    protected ActivityNationalDnsBinding(DataBindingComponent component, View root, View clNothing, FrameLayout container5, EditText etUrl, TextView rb114dns, TextView rbPublic, TextView tvInfo) {
        super(component, root);
        this.clNothing = clNothing;
        this.container5 = container5;
        this.etUrl = etUrl;
        this.rb114dns = rb114dns;
        this.rbPublic = rbPublic;
        this.tvInfo = tvInfo;
    }

    /**
     * The screen's click handler, for the views it switches on.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
