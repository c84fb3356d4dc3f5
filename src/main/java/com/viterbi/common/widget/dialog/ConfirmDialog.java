/*
 * An AlertDialog with a title, a message and two buttons: 确定 calls confirm and 取消 calls cancel on
 * the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with 确定 and 取消; each answer reaches the listener.
 */
public class ConfirmDialog extends AlertDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, OnDialogClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        // AlertDialog buttons dismiss the dialog after their handler runs.
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface d, int which) -> listener.confirm());
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface d, int which) -> listener.cancel());
    }
}
