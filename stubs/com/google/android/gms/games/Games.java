package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

/** Stand-in for Play Games (stubs/): its APIs keep the local player's data in memory. */
public final class Games {
    /**
     * A bare marker here; in Play services, Games.API is an Api typed with Games options.
     */
    public static final Api API = new Api();
    public static final String EXTRA_PLAYER_IDS = "players";
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Invitations Invitations = new Invitations();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
}
