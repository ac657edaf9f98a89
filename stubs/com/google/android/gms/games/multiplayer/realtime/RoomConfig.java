package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for a Play Games room configuration (stubs/): who to invite, how many to auto-match, or which invitation to accept. */
public class RoomConfig {
    final RoomUpdateListener listener;
    final ArrayList<String> invitees = new ArrayList<String>();
    int autoMatchPlayers;
    String invitationId;

    private RoomConfig(RoomUpdateListener listener) {
        this.listener = listener;
    }

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder(new RoomConfig(listener));
    }

    /**
     * Only the maximum is kept, and create adds exactly that many players; real matching fills
     * between min and max.
     */
    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        return criteria;
    }

    public static class Builder {
        private final RoomConfig config;

        Builder(RoomConfig config) {
            this.config = config;
        }

        /**
         * Dropped here, so no message arrives; the real config delivers each incoming message to
         * this listener.
         */
        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener messageListener) {
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle criteria) {
            config.autoMatchPlayers = criteria.getInt("max_automatch_players");
            return this;
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            config.invitees.addAll(playerIds);
            return this;
        }

        public Builder setInvitationIdToAccept(String id) {
            config.invitationId = id;
            return this;
        }

        public RoomConfig build() {
            return config;
        }
    }
}
