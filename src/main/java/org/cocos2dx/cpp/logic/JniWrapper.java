/*
 * Static bridge between native code and Java services, forwarding to the banner ad, the Play Games
 * wrapper, Chartboost or an Android share chooser. The ad and leaderboard calls need AdFragment
 * and GameCenter to have been built by the activity. Data flows back to native code through the
 * declared native methods, such as the leaderboard score delivered after fetchLeaderboardData.
 */
package org.cocos2dx.cpp.logic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.chartboost.sdk.Chartboost;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.logic.AdMob.AdFragment;
import org.cocos2dx.cpp.logic.GameCenter.GameCenter;

public class JniWrapper {

    private static final String TAG = "JniWrapper";

    /***********************************************************************************************
    **  AdMob
    ***********************************************************************************************/
    public static void adMobShowAd() {
        // tell the main thread to show the ad
        AdFragment.showAdBanner();
    }

    /**
     * This can be called from any thread because AdFragment posts the change to the UI thread.
     */
    public static void adMobHideAd() {
        // tell the main thread to hide the ad
        AdFragment.hideAdBanner();
    }

    /********************************************************************************************************
     *  Share/Social
     ********************************************************************************************************/
    public  static void shareSocial(String message, String imageFromDrive) {
        // It assumes the current context is an AppActivity, and the cast fails otherwise.
        AppActivity activity = (AppActivity) AppActivity.getContext();
        // The argument is read as a URI whose path names an image file on local storage.
        Uri sshotUri = Uri.parse(imageFromDrive);
        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        shareIntent.setType("*/*");

        // The file is decoded and inserted into the media store so the share target gets a content
        // URI instead of a raw file path.
        Bitmap bm = BitmapFactory.decodeFile(sshotUri.getPath());

        String name = "Jump";

        // insertImage returns the new media-store entry's URI as a string and stores name and
        // message as its title and description.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bm, name, message);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        // The stream extra is set on both the inner intent and the chooser.
        Intent share = Intent.createChooser(shareIntent, "Share content using");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));

        share.putExtra("requestCode", "222");
        // RC_SHARE identifies this request in the activity's result callback; the extra repeats it
        // as a string.
        activity.startActivityForResult(share, AppActivity.RC_SHARE);
    }

    /********************************************************************************************************
     *  Native
     ********************************************************************************************************/
    public static native void init(boolean debug);

    /**
     * This is implemented in native code, and JNI binds the symbol to this class's package and
     * name, so moving or renaming the class breaks the link.
     */
    public static native void shareSocialSuccessful();

    /***********************************************************************************************
     **  GameCenter
     ***********************************************************************************************/
    public static void gameCenterShowLeaderboards(String leaderboardId) {
        // It opens the leaderboard only when connected and otherwise starts sign-in.
        GameCenter.showLeaderboard(leaderboardId);
    }

    public static void gameCenterReportScore(String leaderboardId, long score) {
        // The score is silently dropped if the client is not connected.
        GameCenter.submitScore( leaderboardId, score);
    }

    /**
     * The reply arrives later through gameCenterLeaderboardDataFetched, or not at all if the
     * client is disconnected or no score exists.
     */
    public static void fetchLeaderboardData(String leaderboardId) {
        // load the local player's leaderboard score
        GameCenter.receiveLocalPlayerScore(leaderboardId);
    }

    /**
     * It receives the display string, rank and raw score of the player's all-time public entry.
     */
    public static native void gameCenterLeaderboardDataFetched(String leaderboardId, String formattedScore, long rank, long score);

    /**
     * This marks the attempt as user-initiated, so a failed connection opens the resolution UI.
     */
    public static void gameCenterAuthenticate() {
        // authenticate user
        GameCenter.signInClicked();
    }

    /***********************************************************************************************
     **  Chartboost
     ***********************************************************************************************/
    public static void _chartboostShowAd() {
        // It shows an interstitial for the location name "Default".
        Chartboost.showInterstitial("Default");
    }
}
