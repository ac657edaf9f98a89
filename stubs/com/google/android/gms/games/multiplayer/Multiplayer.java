package com.google.android.gms.games.multiplayer;

/** Stand-in for Play Games' multiplayer constants (stubs/). */
public interface Multiplayer {
    String EXTRA_INVITATION = "invitation";
}
