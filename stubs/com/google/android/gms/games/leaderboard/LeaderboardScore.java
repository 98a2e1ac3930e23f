// Stand-in for a Google Play Games leaderboard score: the only player ranks first.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    private final long rawScore;

    public LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    public String getDisplayScore() {
        return String.valueOf(rawScore);
    }

    public long getRank() {
        // Always 1 here, while Play Games returns the player's real rank.
        return 1;
    }

    public long getRawScore() {
        return rawScore;
    }
}
