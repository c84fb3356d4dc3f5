package com.dorvonix.tool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Locale;

/**
 * Text and picture conversions for the screens.
 */
public class VTBStringUtils {
    /**
     * A byte count as text in B, KB, MB or GB, two decimals above bytes.
     */
    public static String getFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Draws the drawable at its own size, or 1 pixel where it has none.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The path of the picked file, readable as a File.
     */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        return media.getRealPath();
    }

    /**
     * Milliseconds as hours:minutes:seconds, e.g. 01:02:03.
     */
    public static String millisecondsConvertToHMSS(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * What to tell the user when a permission was refused.
     */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝,请到 设置-应用-" + context.getApplicationInfo().loadLabel(context.getPackageManager()) + "-权限 中开启所需权限";
    }
}
