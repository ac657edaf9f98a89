/*
 * Checks that MainActivity's static multiplayer calls reach the game. Quick game, invited players
 * and chosen invitations each end in a RoomReady message. Scores go out as text and come back as
 * sender:score, and leaving or finishing a match clears mRoomId and sends RoomLeft. Results are
 * read from Games.RealTimeMultiplayer.sent and from log lines under the UnityPlayer tag in the
 * form object.method(argument).
 */
package classic.arcade.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiPlayerTest extends AppTest {
    @Test
    public void aQuickGameGetsARoomWithAnAutoMatchedOpponent() {
        start();
        MainActivity.StartQuikGameUnity();
        idle();
        // The expected participants are the local player plus one auto-matched opponent, matching
        // the one-to-one auto-match criteria.
        assertEquals(1, logged("UnityPlayer", "AllServices.RoomReady(local-player,auto-matched-1)"));
    }

    @Test
    public void invitedPlayersGetARoom() {
        start();
        MainActivity.invitePlayers();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.SELECT_OPPONENTS", select.getAction());
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("ann", "bob"))));
        idle();
        assertEquals(1, logged("UnityPlayer", "AllServices.RoomReady(local-player,ann,bob)"));
    }

    @Test
    public void anInvitationChosenInTheInboxJoinsItsRoom() {
        start();
        MainActivity.buttonSeeInvitations();
        Intent inbox = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.SHOW_INVITATIONS", inbox.getAction());
        // A lambda gives the invitation the id invitation-1; joining by it is expected to give a
        // room with that same id.
        Invitation invitation = () -> "invitation-1";
        shadowOf(activity).receiveResult(inbox, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, invitation));
        idle();
        assertEquals("invitation-1", activity.mRoomId);
        assertEquals(1, logged("UnityPlayer", "AllServices.RoomReady(local-player)"));
    }

    @Test
    public void thePopupInvitationIsToldToTheGameAndAccepted() {
        start();
        activity.onInvitationReceived(() -> "invitation-2");
        assertEquals(1, logged("UnityPlayer", "AllServices.InvitationReceived(invitation-2)"));
        MainActivity.buttonAcceptPopupInvitation();
        idle();
        assertEquals("invitation-2", activity.mRoomId);
    }

    @Test
    public void myScoreIsSentAndAReceivedOneReachesTheGame() {
        start();
        MainActivity.StartQuikGameUnity();
        idle();
        MainActivity.updateScore(42);
        List<byte[]> sent = Games.RealTimeMultiplayer.sent;
        // Only the last sent message is checked, so earlier sends do not matter.
        assertEquals("42", new String(sent.get(sent.size() - 1)));
        activity.onRealTimeMessageReceived(new RealTimeMessage("auto-matched-1", "17".getBytes()));
        assertEquals(1, logged("UnityPlayer", "AllServices.ScoreReceived(auto-matched-1:17)"));
    }

    @Test
    public void leaveRoomAndFinishMatchLeaveTheRoom() {
        start();
        MainActivity.StartQuikGameUnity();
        idle();
        String room = activity.mRoomId;
        MainActivity.leaveroom();
        idle();
        assertNull(activity.mRoomId);
        // RoomLeft carries the id of the room just left, read before leaving.
        assertEquals(1, logged("UnityPlayer", "AllServices.RoomLeft(" + room + ")"));
        MainActivity.StartQuikGameUnity();
        idle();
        // finishMatch is expected to leave the room as leaveroom does, giving the second RoomLeft.
        MainActivity.finishMatch();
        idle();
        assertNull(activity.mRoomId);
        assertEquals(2, logged("UnityPlayer", "RoomLeft"));
    }
}
