/*
 * Checks sign-in and the Play Games calls MainActivity gives the game. The client connects at
 * start and again on request when a network is present, and achievements unlock. Achievement and
 * leaderboard screens open only while signed in, and leaderboard scores are kept only when higher.
 * Disconnecting the client by hand sets up the signed-out cases.
 */
package classic.arcade.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.games.Games;

import org.junit.Test;

public class PlayGamesTest extends AppTest {
    @Test
    public void signInAtStartOrAtTheGamesRequest() {
        start();
        assertTrue(MainActivity.CheckSigninGoogle());
        activity.getApiClient().disconnect();
        assertFalse(MainActivity.CheckSigninGoogle());
        MainActivity.GoogleSignInInitiatedUnity();
        idle();
        assertTrue(MainActivity.CheckSigninGoogle());
        activity.getApiClient().disconnect();
        MainActivity.signinGoogle();
        idle();
        assertTrue(MainActivity.CheckSigninGoogle());
        activity.getApiClient().disconnect();
        // With no active network, signinGoogle is expected to leave the player signed out.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity.signinGoogle();
        idle();
        assertFalse(MainActivity.CheckSigninGoogle());
    }

    @Test
    public void unlockAnAchievement() {
        start();
        MainActivity.UnlockAchievementUnity("first-win");
        assertTrue(Games.Achievements.unlocked.contains("first-win"));
    }

    @Test
    public void theScreensOpenWhenSignedInAndSignInWhenNot() {
        start();
        MainActivity.showAchievementUnity();
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
        MainActivity.ShowLeaderBoardAll();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
        MainActivity.ShowLeaderBoard("best");
        Intent leaderboard = shadowOf(activity).getNextStartedActivity();
        assertEquals("best", leaderboard.getStringExtra("leaderboardId"));
        activity.getApiClient().disconnect();
        MainActivity.showAchievementUnity();
        MainActivity.ShowLeaderBoardAll();
        MainActivity.ShowLeaderBoard("best");
        // While signed out no screen starts; after idling, a sign-in is expected to have connected
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertTrue(MainActivity.CheckSigninGoogle());
    }

    @Test
    public void aScoreIsSubmittedOnlyWhenBetterAndReadBack() {
        start();
        assertEquals(500, submit(500));
        // A lower score leaves the best in place, e.g. 300 after 500 still reads 500, while 700
        // replaces it.
        assertEquals(500, submit(300));
        assertEquals(700, submit(700));
        MainActivity.AddScoreFromUnity_ex(800L, "stage");
        idle();
        assertEquals(800, Winnumbr("stage"));
    }

    @Test
    public void setSubmitsTheScore() {
        start();
        // set takes the score as text, and "900" is expected to read back as 900.
        MainActivity.set("arena", "900");
        idle();
        assertEquals(900, Winnumbr("arena"));
    }

    int submit(int score) {
        MainActivity.AddScoreFromUnity(score, "stage");
        idle();
        return Winnumbr("stage");
    }

    /** The player's score, which Winnumbr answers once the leaderboard has answered. */
    static int Winnumbr(String leaderboardId) {
        // The first call starts the leaderboard load and its answer is read only after idling, so
        // only the second call's value counts.
        MainActivity.Winnumbr(leaderboardId);
        idle();
        return MainActivity.Winnumbr(leaderboardId);
    }
}
