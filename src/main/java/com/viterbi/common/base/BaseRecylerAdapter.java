/*
 * Keeps the items in mDatas, inflates layoutId for each new row and hands every bound row to
 * convert. The count of rows is the size of mDatas. addItem and clearItems change the current list
 * in place, while addAllAndClear swaps in a new copy.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of T shown with one row layout; subclasses fill each row in convert.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected Context mContext;
    /**
     * Holds the caller's own list until addAllAndClear replaces it with a copy, so addItem and
     * clearItems can change the caller's list.
     */
    protected List<T> mDatas;
    private final int layoutId;

    /**
     * mDatas must not be null and must accept add and clear, or addItem and clearItems will throw.
     */
    public BaseRecylerAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row takes the RecyclerView's
        // layout params.
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Shows a copy of the given items in place of the current ones.
     */
    public void addAllAndClear(List<T> items) {
        mDatas = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mDatas.add(item);
        // The new item's index: going from 3 items to 4 notifies position 3.
        notifyItemInserted(mDatas.size() - 1);
    }

    public void clearItems() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
