package com.viterbi.common.util;

import com.viterbi.common.utils.ToastUtil;

/**
 * Shows a short message to the user.
 */
public class MessageUtil {
    public static void show(String message) {
        ToastUtil.showShort(message);
    }
}
