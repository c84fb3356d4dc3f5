/*
 * Builds an ACTION_SEND intent that carries the file as a FileProvider content URI and opens a
 * chooser.
 */
package com.viterbi.common.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file to other apps through the system's share sheet.
 */
public class ShareUtil {
    /**
     * authority must name a FileProvider declared by the app, and path must lie inside its
     * configured paths, otherwise getUriForFile throws IllegalArgumentException.
     */
    public static void shareFile(Context context, String authority, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(path)));
        // Lets the app the user picks read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
