package com.google.android.gms.games.leaderboard;

/** Stand-in for a Play Games leaderboard score (stubs/). */
public interface LeaderboardScore {
    long getRawScore();
}
