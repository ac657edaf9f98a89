/*
 * Checks the banner and interstitial flow of MainActivity from a fresh start: the buttons, the
 * default network orders, handing over to the next network when Placeholder.noAd names one,
 * keeping a hidden banner hidden, and spacing interstitials 20 seconds apart. Each test drives the
 * activity through buttons or static calls, runs posted work with idle, and then reads the shown
 * banner and tagged log lines.
 */
package classic.arcade.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import placeholder.Placeholder;
import space.raiden.fighter.war.R;

public class AdsTest extends AppTest {
    @Test
    public void startShowsTheScreenTheFirstBannerAndLoadsTheFirstInterstitial() {
        start();
        assertEquals("Show banner", ((Button) activity.findViewById(R.id.showbanner)).getText().toString());
        assertEquals("Hide banner", ((Button) activity.findViewById(R.id.hidebanner)).getText().toString());
        assertEquals("Show interstitial", ((Button) activity.findViewById(R.id.showinterstitial)).getText().toString());
        // With the empty config answer the default orders stay: banners 0 to 3, interstitials 0 to
        // 4.
        assertEquals(Arrays.asList(0, 1, 2, 3), MainActivity.BannerLoadID);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), MainActivity.InterstitialLoadID);
        assertEquals("AdMob", banner());
        // A nonzero rule means the banner is pinned to the parent's bottom.
        assertNotEquals(0, ((RelativeLayout.LayoutParams) Admob.adView.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(MainActivity.admobInterstitialLoaded);
        assertEquals(1, logged("AdmobInterstitial", "Loaded"));
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Mod by Modder"));
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(1, logged("AppEventsLogger", "activateApp"));
    }

    @Test
    public void showBannerHandsOverToTheNextNetworkWhenOneHasNoAd() {
        // With AdMob named in Placeholder.noAd, the first banner is expected to be Baidu's, next
        // in the default order.
        Placeholder.noAd.add("AdMob");
        start();
        assertEquals("Baidu", banner());
        MainActivity.unshowads();
        idle();
        activity.findViewById(R.id.showbanner).performClick();
        idle();
        assertEquals("Baidu", banner());
        MainActivity.AddBannerView(2);
        idle();
        assertEquals("StartApp", banner());
        MainActivity.showads(1);
        idle();
        assertTrue(Baidu.mBannerAdView.isShown());
    }

    @Test
    public void hideBannerHidesItAndKeepsItHiddenWhenALoadEnds() {
        start();
        activity.findViewById(R.id.hidebanner).performClick();
        idle();
        assertNull(banner());
        MainActivity.showads();
        idle();
        assertEquals("AdMob", banner());
        MainActivity.unshowads();
        // A banner load that ends after unshowads must not bring the banner back.
        Admob.RequestBanner();
        idle();
        assertNull(banner());
        assertFalse(MainActivity.showingBanner);
    }

    @Test
    public void showInterstitialShowsTheFirstNetworkOrTheOneAsked() {
        start();
        activity.findViewById(R.id.showinterstitial).performClick();
        idle();
        assertEquals(1, logged("AdMob", "interstitial shown"));
        MainActivity.LoadInterstitial(4);
        idle();
        // Moves the saved last show 20 s into the past so the next show passes the spacing check.
        lastShowAgo(20000);
        MainActivity.showInterstitial(4);
        idle();
        assertEquals(1, logged("AudienceNetwork", "interstitial shown"));
    }

    @Test
    public void interstitialsAreSpacedBy20Seconds() {
        start();
        MainActivity.showInterstitial();
        idle();
        // Right after a show checktime is false, so the next showInterstitial shows nothing and
        // the count stays 1.
        assertFalse(MainActivity.checktime());
        MainActivity.showInterstitial();
        idle();
        assertEquals(1, logged("AdMob", "interstitial shown"));
        lastShowAgo(20000);
        MainActivity.showInterstitial();
        idle();
        assertEquals(2, logged("AdMob", "interstitial shown"));
        // A negative age puts the last show 60 s ahead of now; checktime is still expected true
        // there, and savetime then makes it false.
        lastShowAgo(-60000);
        assertTrue(MainActivity.checktime());
        MainActivity.savetime();
        assertFalse(MainActivity.checktime());
    }

    @Test
    public void aNetworkWithNoAdHandsOverAlongTheOrders() {
        // With the first three networks empty the banner falls to Audience Network, and three
        // interstitial calls are expected to end in one Unity video and no Baidu or StartApp show.
        Placeholder.noAd.addAll(Arrays.asList("AdMob", "Baidu", "StartApp"));
        start();
        assertEquals("Audience Network", banner());
        for (int call = 0; call < 3; call++) {
            assertEquals(0, logged("UnityAds", "show"));
            MainActivity.showInterstitial();
            idle();
        }
        assertEquals(1, logged("UnityAds", "show video"));
        assertEquals(0, logged("Baidu", "interstitial shown") + logged("StartApp", "interstitial shown"));
    }

    void lastShowAgo(long ms) {
        // commit writes synchronously, so the value is stored before the next call reads it.
        activity.getSharedPreferences("timeshowinterstitial", 0).edit()
                .putLong("time", System.currentTimeMillis() - ms).commit();
    }
}
