// Stand-in for the native game library: a Robolectric shadow that answers JniWrapper's native
// methods by logging each call with its arguments under TAG.
package org.cocos2dx.cpp.logic;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniWrapper.class)
public class ShadowJniWrapper {
    public static final String TAG = "NativeGame";

    @Implementation
    protected static void init(boolean debug) {
        Log.i(TAG, "init(" + debug + ")");
    }

    @Implementation
    protected static void shareSocialSuccessful() {
        Log.i(TAG, "shareSocialSuccessful()");
    }

    @Implementation
    protected static void gameCenterLeaderboardDataFetched(String leaderboardId, String formattedScore, long rank, long score) {
        Log.i(TAG, "gameCenterLeaderboardDataFetched(" + leaderboardId + ", " + formattedScore + ", " + rank + ", " + score + ")");
    }
}
