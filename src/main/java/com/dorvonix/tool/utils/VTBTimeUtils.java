package com.dorvonix.tool.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the records.
 */
public class VTBTimeUtils {
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
