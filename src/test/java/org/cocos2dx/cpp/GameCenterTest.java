/*
 * Drives GameCenter through JniWrapper as the native side would, against the Play services stubs.
 * The stub client fails to connect until the sign-in screen opens. That screen is started as the
 * failure's resolution with request code 9001, and the stub then counts the player as signed in.
 * The tests cover sign-in, a cancelled sign-in and its dialog, a failure without resolution, kept
 * and fetched scores, and sign-out. start() builds a fresh activity per test, and its GameCenter
 * receives the results the tests send back.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.cocos2dx.cpp.logic.GameCenter.GameCenter;
import org.cocos2dx.cpp.logic.JniWrapper;
import org.cocos2dx.cpp.logic.ShadowJniWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    /**
     * Must equal the request code GameCenter uses when it resolves a failed connection; signIn
     * asserts it on every screen it answers.
     */
    private static final int RC_SIGN_IN = 9001;

    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Asks to sign in and answers the sign-in screen with the given result. */
    private void signIn(int resultCode) {
        // The stub client starts signed out, so this connect fails and the sign-in screen is
        // expected as the failure's resolution.
        JniWrapper.gameCenterAuthenticate();
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConnectionResult.ACTION_SIGN_IN, screen.intent.getAction());
        assertEquals(RC_SIGN_IN, screen.requestCode);
        // The result goes through AppActivity.onActivityResult to GameCenter. Tests that pass
        // RESULT_OK then find the player connected.
        shadowOf(activity).receiveResult(screen.intent, resultCode, null);
    }

    @Test
    public void signInThenShowALeaderboard() {
        signIn(Activity.RESULT_OK);

        JniWrapper.gameCenterShowLeaderboards("board");
        IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
        // The leaderboard screen is expected with request code 0, and the leaderboard id carried
        // in EXTRA_LEADERBOARD_ID.
        assertEquals(0, leaderboard.requestCode);
        assertEquals("board", leaderboard.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void aCancelledSignInShowsTheFailureAndStaysSignedOut() {
        signIn(Activity.RESULT_CANCELED);

        // A cancelled sign-in result must show the signin_failure string in an alert.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(si.fenvelin.planica.R.string.signin_failure),
                shadowOf(dialog).getMessage().toString());
        // not connected: no leaderboard screen, the sign-in flow runs instead
        JniWrapper.gameCenterShowLeaderboards("board");
        // Null means neither a leaderboard screen nor a second sign-in screen was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aFailureWithoutResolutionShowsTheOtherError() {
        // A second GameCenter on the same activity, fed results by hand rather than through the
        // activity. signInClicked is static and is called on the class.
        GameCenter gameCenter = new GameCenter(activity);
        GameCenter.signInClicked();
        // while the sign-in screen is open, another failure is left alone
        gameCenter.onConnectionFailed(new ConnectionResult(null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The cancelled result ends the sign-in in progress, so after the next signInClicked the
        // same failure is handled and shows signin_other_error.
        gameCenter.onActivityResult(RC_SIGN_IN, Activity.RESULT_CANCELED, null);
        GameCenter.signInClicked();
        gameCenter.onConnectionFailed(new ConnectionResult(null));
        assertEquals(activity.getString(si.fenvelin.planica.R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aReportedScoreIsFetchedAndOneReportedSignedOutIsDropped() {
        // Reported before any sign-in, so this score must not reach the leaderboard; fetching
        // "dropped" later gives the native side nothing.
        JniWrapper.gameCenterReportScore("dropped", 99);
        signIn(Activity.RESULT_OK);
        JniWrapper.gameCenterReportScore("level1", 1234);
        // The Leaderboards stub keeps the larger of 1234 and 1000, so 1234 stays.
        JniWrapper.gameCenterReportScore("level1", 1000);

        JniWrapper.fetchLeaderboardData("level1");
        JniWrapper.fetchLeaderboardData("dropped");
        // level1 arrives as display score "1234", rank 1 and raw score 1234. "dropped" has no
        // score, so no second call is logged.
        assertEquals("[init(false), gameCenterLeaderboardDataFetched(level1, 1234, 1, 1234)]",
                Logs.of(ShadowJniWrapper.TAG).toString());
    }

    @Test
    public void signOutDisconnects() {
        signIn(Activity.RESULT_OK);
        // The 9001 screen appears again below, so signing out left the stub client signed out as
        // well as disconnected.
        GameCenter.signOutclicked();

        JniWrapper.gameCenterShowLeaderboards("board");
        assertEquals(RC_SIGN_IN, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
