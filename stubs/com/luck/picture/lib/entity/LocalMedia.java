package com.luck.picture.lib.entity;

/**
 * Stand-in for the media picker's chosen item: a file copied into app storage, with its name,
 * size in bytes and duration in milliseconds (0 for pictures or when unknown). The getters keep
 * the obfuscated names the app calls.
 */
public class LocalMedia {
    private final String name;
    private final String realPath;
    private final long size;
    private final long duration;

    public LocalMedia(String name, String realPath, long size, long duration) {
        this.name = name;
        this.realPath = realPath;
        this.size = size;
        this.duration = duration;
    }

    public String IL丨丨l() {
        return name;
    }

    public long lIi丨I() {
        return duration;
    }

    public long 丨l丨() {
        return size;
    }

    /** Path of the copy, readable as a File. */
    public String getRealPath() {
        return realPath;
    }
}
