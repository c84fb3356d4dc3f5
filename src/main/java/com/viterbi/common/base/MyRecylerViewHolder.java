/*
 * Gives typed access to a row's child views by id, plus shortcuts that set text or images on them.
 */
package com.viterbi.common.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that finds its views by id.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * V is unchecked: a wrong type fails with ClassCastException at the caller, and an id missing
     * from the row gives null.
     */
    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    /**
     * The view with this id must be a TextView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImageBitmap(int id, Bitmap bitmap) {
        getImageView(id).setImageBitmap(bitmap);
    }

    public void setImageResource(int id, int resId) {
        getImageView(id).setImageResource(resId);
    }
}
