package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * A tap on a view of a list row, with the row's position and item.
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object data);
}
