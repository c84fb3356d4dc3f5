package com.luck.picture.lib.ILil;

/**
 * Stand-in for the media picker's type codes (picture, video, audio), kept under the obfuscated
 * names the app calls.
 */
public final class lu4e28Li1LL_2 {
    public static final int PICTURE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    public static int I1I() {
        return PICTURE;
    }

    public static int I丨L() {
        return VIDEO;
    }

    public static int ILil() {
        return AUDIO;
    }
}
