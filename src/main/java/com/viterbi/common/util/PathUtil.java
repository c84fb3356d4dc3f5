package com.viterbi.common.util;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's own storage, made on demand.
 */
public class PathUtil {
    /**
     * The folder name under the app's cache, or under its external files when external is true.
     */
    public static String getDirPath(Context context, String name, boolean external) {
        File dir = new File(external ? context.getExternalFilesDir(null) : context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }
}
