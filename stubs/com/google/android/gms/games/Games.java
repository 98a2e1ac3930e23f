// Stand-in for Google Play Games services, a game's server: leaderboards kept in memory.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";
    public static final Leaderboards Leaderboards = new Leaderboards();

    /**
     * This returns nothing, while Games.signOut in Play Games returns a PendingResult.
     */
    public static void signOut(GoogleApiClient client) {
        client.setSignedIn(false);
        client.disconnect();
    }
}
