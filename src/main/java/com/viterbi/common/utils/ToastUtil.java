/*
 * Shows toasts on the application from Utils.getApp(), so callers pass no Context.
 */
package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts from anywhere, on the application context.
 */
public class ToastUtil {
    public static void showShort(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showShort, but shown for the long duration.
     */
    public static void showLong(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
