package com.viterbi.basecore;

import android.app.Activity;

/**
 * Stand-in for the ad service's core manager: it shows no ads.
 */
public class CoreManager extends BaseCoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void onPageResume(Activity activity, String page) {
    }
}
