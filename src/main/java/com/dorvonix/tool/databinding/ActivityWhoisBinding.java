/*
 * Holds the clNothing and clWhois views, the URL input and the result list, all set once by the
 * constructor. The subclass gives the click handler only to a start icon that has no field here.
 */
package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_whois.xml that its screen reads.
 */
public abstract class ActivityWhoisBinding extends BaseDataBinding {
    public final View clNothing;
    public final View clWhois;
    public final EditText etUrl;
    public final RecyclerView rvWhois;

    /**
     * Arguments follow the field order. clNothing and clWhois are both plain Views, so swapping
     * them would still compile.
     */
    protected ActivityWhoisBinding(DataBindingComponent component, View root, View clNothing, View clWhois, EditText etUrl, RecyclerView rvWhois) {
        super(component, root);
        this.clNothing = clNothing;
        this.clWhois = clWhois;
        this.etUrl = etUrl;
        this.rvWhois = rvWhois;
    }

    /**
     * The screen's click handler, for the views it switches on.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
