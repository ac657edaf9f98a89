package com.google.android.gms.games.multiplayer;

/** Stand-in for Play Games' invitation listener (stubs/). */
public interface OnInvitationReceivedListener {
    void onInvitationReceived(Invitation invitation);

    void onInvitationRemoved(String invitationId);
}
