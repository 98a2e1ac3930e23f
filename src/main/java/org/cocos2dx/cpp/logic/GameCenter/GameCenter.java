/*
 * Connects to Google Play Games, with the Plus login scope, through one static API client and
 * exposes static leaderboard actions. The activity must construct it first and forward onStart,
 * onStop and onActivityResult. onStart connects, a connection failure after a sign-in request is
 * resolved through a UI flow, and a successful RC_SIGN_IN result reconnects. The static actions
 * share the client and activity fields set by the constructor and use the client without a null
 * check, so they need the constructor to have run. Score reads finish asynchronously and are
 * pushed back to native code through JniWrapper.
 */
package org.cocos2dx.cpp.logic.GameCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;

import org.cocos2dx.cpp.logic.JniWrapper;

import si.fenvelin.planica.R;

public class GameCenter implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static String TAG = "GameCenter";

    /**
     * models
     */
    static Activity activity;

    /**
     * properties
     */
    private boolean mResolvingConnectionFailure = false;
    /**
     * Nothing in this class sets this to true, so only mSignInClicked can open the resolution
     * flow.
     */
    private boolean mAutoStartSignInflow = false;
    /**
     * It is static so the static signInClicked can set it; it marks the next connection failure as
     * user-initiated.
     */
    private static boolean mSignInClicked = false;

    /**
     * Google Api
     */
    private static GoogleApiClient mGoogleApiClient;
    /**
     * This request code ties the sign-in resolution activity to the check in onActivityResult.
     */
    private static int RC_SIGN_IN = 9001;

    /**
     * constructor
     * @param activity [Activity] - for context in other dialog
     */
    public GameCenter(Activity activity) {
        GameCenter.activity = activity;

        // Both the Plus login and Games scopes are requested on the same client.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();
    }

    /**************************************************************************
     *                          Login Callbacks
     **************************************************************************/
    public void onConnected(Bundle bundle) {

    }

    public void onStart() {
        // This connects without setting the sign-in flag, so if the player is not signed in, the
        // failure is ignored and no UI appears.
        mGoogleApiClient.connect();
    }

    public void onStop() {
        if(mGoogleApiClient.isConnected())
            mGoogleApiClient.disconnect();
    }

    public void onConnectionSuspended(int i) {
        // It reconnects at once and leaves the sign-in flags unchanged.
        mGoogleApiClient.connect();
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A resolution already in progress blocks another one until onActivityResult or a failed
        // start clears the flag.
        if (!mResolvingConnectionFailure) {
            // This problem can be fixed. So let's try to fix it.
            if (mSignInClicked || mAutoStartSignInflow) {
                // The flags are cleared before the attempt, so one sign-in request yields at most
                // one resolution.
                mAutoStartSignInflow = false;
                mSignInClicked = false;
                mResolvingConnectionFailure = true;

                // Attempt to resolve the connection failure using BaseGameUtils.
                // The R.string.signin_other_error value should reference a generic
                // error string in your strings.xml file, such as "There was
                // an issue with sign-in, please try again later."
                if (!BaseGameUtils.resolveConnectionFailure(activity,
                        mGoogleApiClient, connectionResult,
                        RC_SIGN_IN, activity.getString(R.string.signin_other_error))) {
                    // Resolution could not start, so the guard is released and a later sign-in
                    // request can try again.
                    mResolvingConnectionFailure = false;
                }
            }
        }
    }

    /**************************************************************************
     *                          Login Actions
     **************************************************************************/
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Other request codes are ignored, such as the 0 used for the leaderboard screen.
        if (requestCode == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (responseCode == Activity.RESULT_OK) {
                // It retries the connection now that the resolution activity has reported success.
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(activity,requestCode,responseCode, R.string.signin_failure);
            }
        }
    }

    /**************************************************************************
     *                          Static Actions
     **************************************************************************/
    public static void signInClicked() {
        // The flag must be set before connect so that a failure callback sees it and starts the
        // resolution UI.
        mSignInClicked = true;
        mGoogleApiClient.connect();
    }

    public static void signOutclicked() {
        mSignInClicked = false;
        // It signs out of Games but does not call disconnect on the client.
        Games.signOut(mGoogleApiClient);
    }

    /**
     * Submits a score to the given leaderboard when connected.
     */
    public static void submitScore(String id, long score) {
        // Scores are dropped, not queued, while the client is disconnected.
        if (mGoogleApiClient.isConnected()) {
            Log.d(TAG, String.format("submitScore('%s', %s)", id, score));
            Games.Leaderboards.submitScore(mGoogleApiClient, id, score);
        }
    }

    public static void showLeaderboard(final String leaderboardId) {
        if (mGoogleApiClient.isConnected()) {
            // Request code 0 is not RC_SIGN_IN, so onActivityResult ignores this screen's result.
            activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, leaderboardId), 0);
        }
        else
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This only signs in, and onConnected is empty, so the caller must ask for the
                    // leaderboard again after connecting.
                    signInClicked();
                }
            });
    }

    public static void receiveLocalPlayerScore(final String leaderboardId) {
        if (mGoogleApiClient.isConnected()) {
            // This reads the player's all-time score from the public collection, and the callback
            // runs later.
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                    @Override
                    public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                        if (loadPlayerScoreResult != null) {
                            LeaderboardScore leaderboardScore = loadPlayerScoreResult.getScore();
                            if (leaderboardScore != null) {
                                String formattedScore = leaderboardScore.getDisplayScore();
                                long rank = leaderboardScore.getRank();
                                long score = leaderboardScore.getRawScore();
                                // It runs only when both the result and its score are present, so
                                // native code gets no reply when the client is disconnected or the
                                // player has no score.
                                JniWrapper.gameCenterLeaderboardDataFetched(leaderboardId, formattedScore, rank, score);
                            }
                        }
                    }
                });
        }
    }
}
