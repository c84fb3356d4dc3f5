/*
 * Holds the container and the three entry text views of the main screen, set once by the
 * constructor. The subclass hands the click handler to exactly these three entries, and
 * MainActivity dispatches their taps by id.
 */
package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_main.xml that its screen reads.
 */
public abstract class ActivityMainBinding extends BaseDataBinding {
    public final FrameLayout container;
    public final TextView tvIp;
    public final TextView tvNationalDns;
    public final TextView tvWhois;

    /**
     * Parameters follow the field order. The three TextViews share a type, so swapping them
     * compiles but mislabels the entries.
     */
    protected ActivityMainBinding(DataBindingComponent component, View root, FrameLayout container, TextView tvIp, TextView tvNationalDns, TextView tvWhois) {
        super(component, root);
        this.container = container;
        this.tvIp = tvIp;
        this.tvNationalDns = tvNationalDns;
        this.tvWhois = tvWhois;
    }

    /**
     * The screen's click handler, for the views it switches on.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
