/*
 * Shows and hides one bottom-aligned banner ad over the activity's content. The constructor builds
 * the banner, starts loading a default ad request, attaches an empty wrapper layout to the
 * activity and then hides the banner. The static show and hide methods reuse the static fields the
 * constructor sets, so they do nothing until an instance exists and act on the most recently built
 * banner. Both post their work to the UI thread, so they can be called from any thread.
 */
package org.cocos2dx.cpp.logic.AdMob;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import si.fenvelin.planica.R;

public class AdFragment {
    /** The view to show the ad. */
    private static AdView mAdView;
    private static RelativeLayout relativeLayout;
    private static RelativeLayout.LayoutParams adViewParams;
    private static Activity activity;

    public AdFragment(Activity activity, int width) {
        AdFragment.activity = activity;
        // Create an ad.
        mAdView = new AdView(activity);
        // Smart banner size lets the ads SDK size the banner for the screen, and the ad unit ID
        // comes from a string resource.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(activity.getString(R.string.AdMob_banner_ad_unit_id));

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this device."
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // Start loading the ad.
        mAdView.loadAd(adRequest);
        relativeLayout = new RelativeLayout(activity);
        // Wrap-content size plus ALIGN_PARENT_BOTTOM pins the banner to the bottom edge of the
        // wrapper layout once showAdBanner adds it.
        adViewParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The wrapper is layered over the existing content view rather than replacing it, and it
        // stays empty until the banner is attached.
        activity.addContentView(relativeLayout, new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // The banner starts disabled and detached, so nothing shows until showAdBanner is called.
        hideAdBanner();
    }

    public static void showAdBanner() {
        if(activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!mAdView.isEnabled())
                        mAdView.setEnabled(true);
                    // only attach the banner if it is not attached yet
                    if (mAdView.getVisibility() != View.INVISIBLE && mAdView.getParent() == null) {
                        // A view that already has a parent cannot be added again, so the
                        // null-parent check lets repeated show calls do nothing extra.
                        relativeLayout.addView(mAdView, adViewParams);
                    }
                }
            });
    }

    public static void hideAdBanner() {
        if(activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdView.isEnabled())
                        mAdView.setEnabled(false);
                    // Detaching uses the same INVISIBLE test that attaching uses, so show and hide
                    // act on the same cases.
                    if (mAdView.getVisibility() != View.INVISIBLE) {
                        relativeLayout.removeView(mAdView);
                    }
                }
            });
    }

    /**
     * These lifecycle hooks should be forwarded from the activity so the ad view pauses, resumes
     * and is torn down with it.
     */
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Destroys the banner held in the static field, which later show and hide calls would still
     * reference.
     */
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
