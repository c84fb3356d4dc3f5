/*
 * Holds the single list view of the transfer record screen, set once from the inflated root.
 * TransmissionRecordActivity gives it a layout manager, a decoration and an adapter.
 */
package com.dorvonix.tool.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_transmission_record.xml that its screen reads.
 */
public abstract class ActivityTransmissionRecordBinding extends BaseDataBinding {
    public final RecyclerView recycler;

    protected ActivityTransmissionRecordBinding(DataBindingComponent component, View root, RecyclerView recycler) {
        super(component, root);
        this.recycler = recycler;
    }
}
