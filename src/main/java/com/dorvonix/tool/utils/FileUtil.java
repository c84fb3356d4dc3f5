package com.dorvonix.tool.utils;

import java.io.File;

/**
 * Sizes of files on disk.
 */
public class FileUtil {
    /**
     * A file's length, or the sum of everything in a folder; 0 for what does not exist.
     */
    public static long getFileOrFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileOrFolderSize(child);
        }
        return size;
    }
}
