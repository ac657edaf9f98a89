/*
 * Every action uses the client the subclass supplies through getApiClient. A quick game or the
 * opponent picker creates a room, while the inbox or the popup invitation joins one, all with a
 * room config that routes messages back here. Picker and inbox screens return through
 * onActivityResult. mRoomId is set once creating or joining succeeds and cleared when the room is
 * left, and sending scores and leaving need it. mIncomingInvitationId holds the latest popup
 * invitation until it is accepted or removed.
 */
package classic.arcade.games;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Play Games real-time multiplayer for the game: quick game, invitations, scores and leaving the
 * room. What the game must learn reaches its AllServices object: RoomReady (the participants),
 * ScoreReceived (sender:score), RoomLeft and InvitationReceived. The Games client and sign-in
 * come from BaseGameActivity.
 */
public abstract class MultiPlayer extends UnityPlayerActivity implements RoomUpdateListener,
        RealTimeMessageReceivedListener, OnInvitationReceivedListener {
    /**
     * Request codes that onActivityResult uses to tell the opponent picker's result from the
     * inbox's.
     */
    static final int RC_SELECT_PLAYERS = 10000;
    static final int RC_INVITATION_INBOX = 10001;

    /**
     * Set by a create or join with status 0 and cleared in onLeftRoom; while null, scoreOnePoint
     * and leaveRoom do nothing.
     */
    String mRoomId;
    String mIncomingInvitationId;

    public abstract GoogleApiClient getApiClient();

    public abstract void beginUserInitiatedSignIn();

    public boolean CheckhaveConnect() {
        return getApiClient() != null && getApiClient().isConnected();
    }

    public void button_sign_in() {
        beginUserInitiatedSignIn();
    }

    public void startQuickGame() {
        // Asks for at least and at most one auto-matched opponent with no exclusive-bit mask, so
        // the room holds two players.
        Games.RealTimeMultiplayer.create(getApiClient(),
                roomConfig().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
    }

    public void button_invite_players() {
        // The picker allows 1 to 3 opponents; the chosen player ids return under
        // RC_SELECT_PLAYERS.
        startActivityForResult(Games.RealTimeMultiplayer.getSelectOpponentsIntent(getApiClient(), 1, 3), RC_SELECT_PLAYERS);
    }

    public void button_see_invitations() {
        startActivityForResult(Games.Invitations.getInvitationInboxIntent(getApiClient()), RC_INVITATION_INBOX);
    }

    public void button_accept_popup_invitation() {
        if (mIncomingInvitationId != null) {
            acceptInviteToRoom(mIncomingInvitationId);
            mIncomingInvitationId = null;
        }
    }

    void acceptInviteToRoom(String invitationId) {
        Games.RealTimeMultiplayer.join(getApiClient(), roomConfig().setInvitationIdToAccept(invitationId).build());
    }

    RoomConfig.Builder roomConfig() {
        // Each config set up here makes this activity the message listener, so scores from any
        // room reach onRealTimeMessageReceived.
        return RoomConfig.builder(this).setMessageReceivedListener(this);
    }

    public void scoreOnePoint(int score) {
        if (mRoomId != null) {
            // The score goes as its decimal text, e.g. 42 as the bytes of "42"; unreliable
            // delivery means a message can be dropped.
            Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(getApiClient(), String.valueOf(score).getBytes(), mRoomId);
        }
    }

    public void leaveRoom() {
        if (mRoomId != null) Games.RealTimeMultiplayer.leave(getApiClient(), this, mRoomId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed screen is ignored, so data is read only with RESULT_OK.
        if (resultCode != RESULT_OK) return;
        if (requestCode == RC_SELECT_PLAYERS) {
            Games.RealTimeMultiplayer.create(getApiClient(),
                    roomConfig().addPlayersToInvite(data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS)).build());
        } else if (requestCode == RC_INVITATION_INBOX) {
            Invitation invitation = data.getParcelableExtra(Multiplayer.EXTRA_INVITATION);
            acceptInviteToRoom(invitation.getInvitationId());
        }
    }

    @Override
    public void onRoomCreated(int statusCode, Room room) {
        onJoinedRoom(statusCode, room);
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        // Status 0 is success; on any other status mRoomId keeps its earlier value.
        if (statusCode == 0) mRoomId = room.getRoomId();
    }

    @Override
    public void onRoomConnected(int statusCode, Room room) {
        if (statusCode == 0) {
            // Participants go as one comma-joined string, e.g. "local-player,ann,bob".
            UnityPlayer.UnitySendMessage("AllServices", "RoomReady", TextUtils.join(",", room.getParticipantIds()));
        }
    }

    @Override
    public void onLeftRoom(int statusCode, String roomId) {
        mRoomId = null;
        UnityPlayer.UnitySendMessage("AllServices", "RoomLeft", roomId);
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage message) {
        UnityPlayer.UnitySendMessage("AllServices", "ScoreReceived",
                message.getSenderParticipantId() + ":" + new String(message.getMessageData()));
    }

    @Override
    public void onInvitationReceived(Invitation invitation) {
        mIncomingInvitationId = invitation.getInvitationId();
        UnityPlayer.UnitySendMessage("AllServices", "InvitationReceived", mIncomingInvitationId);
    }

    @Override
    public void onInvitationRemoved(String invitationId) {
        // Called on the incoming id, so a null pending id raises nothing; only a matching pending
        // invitation is dropped.
        if (invitationId.equals(mIncomingInvitationId)) mIncomingInvitationId = null;
    }
}
