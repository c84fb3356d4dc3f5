package com.dorvonix.tool.loading;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A progress dialog with a message, shown through the platform fragment manager.
 */
public class LoadingDialogFragment extends DialogFragment {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * Dismisses the dialog if it was shown; does nothing otherwise.
     */
    public void dismissIfShowing() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
