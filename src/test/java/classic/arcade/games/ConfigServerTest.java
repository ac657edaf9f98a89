/*
 * Checks what MainActivity takes from the local server. An ad-order body replaces the default
 * banner and interstitial orders. A store page whose softwareVersion is newer than the installed
 * 1.0 brings an update dialog, and an ignored or older version brings none.
 */
package classic.arcade.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

public class ConfigServerTest extends AppTest {
    @Test
    public void theAdOrdersFromTheConfigServerReplaceTheDefaults() {
        // One line per kind as "Kind:ids"; with 3 first, the banner is expected to be Audience
        // Network and an interstitial a Unity video.
        adsOrder = "Banner:3,0,1,2\nInterstitial:3,0,1,2,4\n";
        start();
        await(() -> "Audience Network".equals(banner()) && MainActivity.unityInterstitialLoaded);
        assertEquals(Arrays.asList(3, 0, 1, 2), MainActivity.BannerLoadID);
        assertEquals(Arrays.asList(3, 0, 1, 2, 4), MainActivity.InterstitialLoadID);
        MainActivity.showInterstitial();
        idle();
        assertEquals(1, logged("UnityAds", "show video"));
    }

    @Test
    public void aNewerStoreVersionAsksToUpdateAndYesOpensTheStore() {
        AlertDialog dialog = checkUpdate("1.1");
        assertEquals("New Version v1.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=space.raiden.fighter.war", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anIgnoredOrTheSameVersionAsksNothing() {
        // The neutral button is expected to ignore v1.1, so 1.1 asks nothing afterwards while 1.2
        // still asks.
        checkUpdate("1.1").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowAlertDialog.reset();
        assertNull(checkUpdate("1.1"));
        assertNull(checkUpdate("1.0"));
        assertTrue(checkUpdate("1.2").isShowing());
    }

    /** Runs checkpdate() against a store page of that version; the dialog it shows, or null. */
    AlertDialog checkUpdate(String storeVersion) {
        storePage = "<html><body><div itemprop=\"softwareVersion\"> " + storeVersion + " </div></body></html>";
        if (activity == null) start();
        // Runs AsyncTask work on the calling thread, so checkpdate's check finishes inside this
        // call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity.checkpdate();
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }
}
