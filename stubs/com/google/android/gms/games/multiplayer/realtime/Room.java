package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;

/** Stand-in for a Play Games room (stubs/): its id and its participants' ids. */
public class Room {
    private final String roomId;
    private final ArrayList<String> participantIds;

    Room(String roomId, ArrayList<String> participantIds) {
        this.roomId = roomId;
        this.participantIds = participantIds;
    }

    public String getRoomId() {
        return roomId;
    }

    public ArrayList<String> getParticipantIds() {
        return participantIds;
    }
}
