/*
 * Checks MainActivity's smaller services for the game: Unity rewarded and plain videos, sharing,
 * toasts, rate and more-games links, network and screen helpers, the Base64 helpers and signing
 * digest of Ultils, quitting on back, and analytics hits. The link test registers apps for a URI
 * scheme with the package manager, so the activity has to choose a market or web link.
 */
package classic.arcade.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.view.View;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class ServicesTest extends AppTest {
    /**
     * Package of the app under test, used for the store links and for setting its signatures.
     */
    static final String PACKAGE = "space.raiden.fighter.war";

    @Test
    public void aRewardedPlayTellsTheGameAndOneNotReadyToasts() {
        start();
        UnityAd.showVideoReward(activity);
        // Before idling the ad is not ready, so the first call only toasts; after idling the
        // second call plays.
        assertEquals("The ad is not ready, please try again in 10 seconds", ShadowToast.getTextOfLatestToast());
        idle();
        UnityAd.showVideoReward(activity);
        idle();
        assertEquals(1, logged("UnityPlayer", "AllServices.RewardSuccess()"));
        UnityAd.showVideo(activity);
        idle();
        assertEquals(1, logged("UnityAds", "show video"));
        // A plain video logs its own show and must not send another RewardSuccess.
        assertEquals(1, logged("UnityPlayer", "RewardSuccess"));
        // A skipped play still logs a rewarded show, but RewardSuccess stays at 1.
        UnityAds.playEnds = UnityAds.FinishState.SKIPPED;
        UnityAd.showVideoReward(activity);
        idle();
        assertEquals(2, logged("UnityAds", "show rewardedVideo"));
        assertEquals(1, logged("UnityPlayer", "RewardSuccess"));
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        start();
        MainActivity.Shared();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Game is Good! Download at: https://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(space.raiden.fighter.war.R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void showToastTextShowsTheMessage() {
        start();
        MainActivity.ShowToastText("Level up");
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateAndMoreGamesOpenTheMarketOrElseTheWebPage() {
        start();
        // checkActivities makes startActivity fail when no app answers the intent, so the
        // market-to-web fallback is exercised.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Only an https handler exists at first, so market links find no app and web pages are
        // expected.
        answer("https");
        MainActivity.rate();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, started());
        MainActivity.MoreGame("Some Dev");
        assertEquals("https://play.google.com/store/apps/developer?id=Some Dev", started());
        answer("market");
        MainActivity.rate();
        assertEquals("market://details?id=" + PACKAGE, started());
        MainActivity.MoreGame("Some Dev");
        assertEquals("market://search?q=pub:Some Dev", started());
    }

    @Test
    public void helpersAnswerTheGame() {
        start();
        assertTrue(MainActivity.isOnline(activity) && MainActivity.isOnl(activity) && MainActivity.isOnlineUnity());
        // Expected as dp times display density, e.g. 10 dp at density 1.5 gives 15 px.
        assertEquals(10 * activity.getResources().getDisplayMetrics().density, MainActivity.dipToPixels(activity, 10), 0.001);
        assertTrue(MainActivity.GetPathSdcard().startsWith("/"));
        assertEquals(PACKAGE, MainActivity.getPackname());
        assertEquals("1.0", MainActivity.getCurrentVersion());
        assertSame(activity, MainActivity.getActivity());
        View decor = activity.getWindow().getDecorView();
        // Flags are cleared first so the check shows FullScreencall itself sets them.
        decor.setSystemUiVisibility(0);
        MainActivity.FullScreencall();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(MainActivity.isOnline(activity) || MainActivity.isOnl(activity) || MainActivity.isOnlineUnity());
    }

    @Test
    public void base64BothWaysAndTheSigningDigest() {
        start();
        assertEquals("YWJj\n", Ultils.encodeString("abc"));
        assertEquals("Điểm: 10", Ultils.decodeString(Ultils.encodeString("Điểm: 10")));
        // Two signatures are set, and the digest is compared as Base64 text ending in a newline,
        // like encodeString's output.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(PACKAGE).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3}), new Signature(new byte[]{4})};
        assertEquals("cDeAcZjCKn0rCAc3HXY3eahP388=\n", Ultils.signture(activity));
    }

    @Test
    public void backQuitsTheApp() {
        start();
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenViewsAndEventsReachTheAnalyticsTracker() {
        start();
        MainActivity.AddOncreat("Menu");
        MainActivity.Getvent("Level", "Win", "3");
        // Analytics hits are read from the Analytics log tag; the event hit also carries the Menu
        // screen name set just before.
        assertEquals(1, logged("Analytics", MyApplication.AnalyticsTrackingID + " {&cd=Menu, &t=screenview}"));
        assertEquals(1, logged("Analytics", "{&cd=Menu, &ea=Win, &ec=Level, &el=3, &t=event}"));
    }

    /** An app that answers VIEW intents of the scheme. */
    void answer(String scheme) {
        // A component in its own package named after the scheme, e.g.
        // apps.market/apps.market.View, so each scheme gets a distinct app.
        ComponentName app = new ComponentName("apps." + scheme, "apps." + scheme + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    String started() {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next one.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }
}
