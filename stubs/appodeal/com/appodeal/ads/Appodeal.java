/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves. No ad network is reached, so
 * no ad ever loads: isLoaded and show answer false.
 */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static void setBannerViewId(int bannerViewId) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
