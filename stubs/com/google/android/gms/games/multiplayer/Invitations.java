package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play Games invitations (stubs/): its inbox is a plain Intent. No invitation comes
 * over a network here: one is handed to the registered listener as Play Games would.
 */
public class Invitations {
    public Intent getInvitationInboxIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
    }

    public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
    }
}
