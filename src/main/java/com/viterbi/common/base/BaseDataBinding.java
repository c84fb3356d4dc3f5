package com.viterbi.common.base;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The part every hand-written binding shares: no variables and no expressions to run, only the
 * views that its layout names and the click listener that its screen hands in.
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    protected BaseDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    /**
     * Sets the listener on the views with these ids.
     */
    protected void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            getRoot().findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
