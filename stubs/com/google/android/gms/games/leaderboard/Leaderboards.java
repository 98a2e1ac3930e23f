// Stand-in for Google Play Games' leaderboards: keeps each leaderboard's best score in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    public interface LoadPlayerScoreResult {
        /** Null where the player has no score on the leaderboard. */
        LeaderboardScore getScore();
    }

    private final Map<String, Long> bestScores = new HashMap<>();

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        // This keeps the larger score and ignores the client. Play Games may rank smaller scores
        // higher, and it needs a connected client.
        bestScores.merge(leaderboardId, score, Math::max);
    }

    /**
     * The span and the collection are ignored here.
     */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
            String leaderboardId, int span, int leaderboardCollection) {
        Long best = bestScores.get(leaderboardId);
        LeaderboardScore score = best == null ? null : new LeaderboardScore(best);
        return new PendingResult<LoadPlayerScoreResult>(() -> score);
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }
}
