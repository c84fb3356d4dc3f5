package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

/**
 * Stand-in for the media picker's result callback: the chosen items, or a cancel.
 */
public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
