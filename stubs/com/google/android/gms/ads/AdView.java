// Stand-in for the Google Mobile Ads banner view: keeps its size and unit id and logs its calls
// under TAG; no network and no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The request is ignored, and an unset size or unit id is logged as null. The Google Mobile
     * Ads SDK throws IllegalStateException instead.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd(" + adUnitId + ", " + adSize + ")");
    }

    public void pause() {
        Log.i(TAG, "pause()");
    }

    public void resume() {
        Log.i(TAG, "resume()");
    }

    public void destroy() {
        Log.i(TAG, "destroy()");
    }
}
