/*
 * Hosts the game and wires Android's activity events to the Java helpers. onCreate starts the
 * native side through JniWrapper.init with the build's debug flag, then builds GameCenter and
 * AdFragment. Start and stop go only to GameCenter, while pause, resume and destroy go only to
 * AdFragment. Every activity result goes to GameCenter first, then a share result is reported to
 * the native side.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.cpp.logic.AdMob.AdFragment;
import org.cocos2dx.cpp.logic.GameCenter.GameCenter;
import org.cocos2dx.cpp.logic.JniWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;

import si.fenvelin.planica.BuildConfig;

/**
 * The game's activity: starts the native side and hands the activity's lifecycle and results to
 * the Java helpers.
 */
public class AppActivity extends Cocos2dxActivity {
    /** Request code of the share chooser started by JniWrapper.shareSocial. */
    public static final int RC_SHARE = 222;

    private GameCenter gameCenter;
    private AdFragment adFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which records this activity for getContext(), and before
        // either helper is built, so the native side is started first.
        JniWrapper.init(BuildConfig.DEBUG);
        gameCenter = new GameCenter(this);
        // The screen width in pixels is the only size AdFragment is given.
        adFragment = new AdFragment(this, getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameCenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameCenter.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adFragment.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adFragment.onResume();
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before super.onDestroy, while the activity is still alive.
        adFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameCenter.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result code from the share chooser, a cancel
        // included, is reported to the native side as a successful share.
        if (requestCode == RC_SHARE) {
            JniWrapper.shareSocialSuccessful();
        }
    }
}
