/*
 * Shows one transfer's progress in a dialog that only the Builder can make. create() builds the
 * dialog once, inflates its layout and keeps the title and bar views, so create must run before
 * setTitle, setProgress or the owner's destroy. The dialog closes through its close button or when
 * the LifecycleOwner passed to setOnClick is destroyed, since back and outside touches are turned
 * off.
 */
package com.vbft.filetransmission.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sjklsc.dkydk.R;

/**
 * A transfer's progress: a title, a bar from 0 to 100 and a close button. The Builder makes one
 * dialog and updates it.
 */
public class ProgressDialog extends AppCompatDialog {

    /**
     * Private so that a dialog only comes from Builder.create, which also fills in its content.
     */
    private ProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private ProgressDialog dialog;
        private TextView title;
        private ProgressBar bar;

        public Builder(Context context) {
            this.context = context;
        }

        public ProgressDialog create() {
            // Later calls return the same dialog and keep the views found the first time.
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.vbft_dialog_progress, null);
                title = view.findViewById(R.id.vbft_tv_title);
                bar = view.findViewById(R.id.vbft_progress);
                view.findViewById(R.id.vbft_tv_close).setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(view);
                // Back key and outside touches do not dismiss it.
                dialog.setCancelable(false);
            }
            return dialog;
        }

        /** The screen (activity or fragment) the dialog shows on: it closes when that one is destroyed. */
        public void setOnClick(LifecycleOwner owner) {
            // The observer reads dialog when ON_DESTROY arrives, so create must have run by then.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss();
                }
            });
        }

        /**
         * Only works after create, which is where title is assigned.
         */
        public void setTitle(String text) {
            title.setText(text);
        }

        /**
         * ProgressBar keeps the value within its own minimum and maximum.
         */
        public void setProgress(int progress) {
            bar.setProgress(progress);
        }
    }
}
