package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for the media picker's entry point: PictureSelector.create(activity).I1I(type) starts
 * a selection of that type (see com.luck.picture.lib.ILil.lu4e28Li1LL_2).
 */
public final class PictureSelector {
    private final ComponentActivity activity;

    private PictureSelector(ComponentActivity activity) {
        this.activity = activity;
    }

    /** The context must be the activity whose result registry runs the system picker. */
    public static PictureSelector create(Context context) {
        return new PictureSelector((ComponentActivity) context);
    }

    public PictureSelectionModel I1I(int type) {
        return new PictureSelectionModel(activity, type);
    }
}
