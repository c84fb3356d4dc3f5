package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's ad manager: it shows no ads.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showSecondaryBanner(Activity activity, ViewGroup container) {
    }
}
