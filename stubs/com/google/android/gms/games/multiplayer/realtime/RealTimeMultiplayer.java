package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

import placeholder.Placeholder;

/**
 * Stand-in for Play Games real-time multiplayer (stubs/): create and join answer later with a
 * connected room of the local player and the invited or auto-matched players (a joined room is
 * named after its invitation); leave answers left; what is sent is kept in sent. The select-players
 * screen is a plain Intent.
 */
public class RealTimeMultiplayer {
    public static final String LOCAL_PLAYER = "local-player";
    public final List<byte[]> sent = new ArrayList<byte[]>();
    private int rooms;

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        return new Intent("com.google.android.gms.games.SELECT_OPPONENTS");
    }

    public void create(GoogleApiClient client, final RoomConfig config) {
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(LOCAL_PLAYER);
        ids.addAll(config.invitees);
        for (int i = 1; i <= config.autoMatchPlayers; i++) ids.add("auto-matched-" + i);
        final Room room = new Room("room-" + (++rooms), ids);
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                config.listener.onRoomCreated(0, room);
                config.listener.onRoomConnected(0, room);
            }
        });
    }

    public void join(GoogleApiClient client, final RoomConfig config) {
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(LOCAL_PLAYER);
        final Room room = new Room(config.invitationId, ids);
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                config.listener.onJoinedRoom(0, room);
                config.listener.onRoomConnected(0, room);
            }
        });
    }

    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                listener.onLeftRoom(0, roomId);
            }
        });
    }

    public void sendUnreliableMessageToOthers(GoogleApiClient client, byte[] messageData, String roomId) {
        sent.add(messageData);
    }
}
