// Stand-in for the Chartboost interstitial SDK: logs the asked-for location under TAG.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
    public static final String TAG = "Chartboost";

    /**
     * This stub only logs, while the Chartboost SDK shows an interstitial ad.
     */
    public static void showInterstitial(String location) {
        Log.i(TAG, "showInterstitial(" + location + ")");
    }
}
