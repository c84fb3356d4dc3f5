/*
 * Builds a ConfirmDialog and shows it at once.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

/**
 * Shows the app's common dialogs.
 */
public class DialogUtil {
    /**
     * Returns the shown dialog so the caller can dismiss it later.
     */
    public static ConfirmDialog showConfirmDialog(Context context, String title, String message, ConfirmDialog.OnDialogClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, listener);
        dialog.show();
        return dialog;
    }
}
