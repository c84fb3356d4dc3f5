/*
 * Holds the container and list views of its layout. The subclass constructor fills them once from
 * the inflated root.
 */
package com.dorvonix.tool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseDataBinding;

/**
 * The views of layout/activity_adm_image.xml that its screen reads.
 */
public abstract class ActivityAdmImageBinding extends BaseDataBinding {
    /**
     * Both fields are final and set only by the constructor. An id missing from the layout leaves
     * its field null.
     */
    public final FrameLayout container;
    public final RecyclerView recycler;

    protected ActivityAdmImageBinding(DataBindingComponent component, View root, FrameLayout container, RecyclerView recycler) {
        super(component, root);
        this.container = container;
        this.recycler = recycler;
    }
}
