/*
 * newProcess runs before every test: it starts one local HTTP server for the whole run, points
 * Ultils.AdsOrderURL and MainActivity.StorePageURL at it, empties the answers and the request
 * count, and resets the static ad, banner and Unity fields it lists. start, idle and await drive
 * the activity and main looper, and banner and logged read back what tests assert.
 */
package classic.arcade.games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import placeholder.Placeholder;

/**
 * Starts MainActivity as Android does, in a process of its own: the app's static state is laid
 * anew before each test, and the config server and store page are a local server whose answers a
 * test sets (empty by default).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started once and shared by all tests, so its port stays fixed while the URLs are set again
     * each test.
     */
    static HttpServer server;
    /**
     * volatile because the server's handler thread reads these while test code writes them.
     */
    static volatile String adsOrder, storePage;
    static final AtomicInteger requests = new AtomicInteger();
    MainActivity activity;

    @Before
    public void newProcess() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port, read back later through getAddress.
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                // Only the path /AdsOrder gets adsOrder; any other path, such as the store page
                // with its query, gets storePage.
                String body = exchange.getRequestURI().getPath().equals("/AdsOrder") ? adsOrder : storePage;
                requests.incrementAndGet();
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "text/html");
                // The length is the UTF-8 byte count, not the char count, so non-ASCII answers are
                // sent in full.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
        adsOrder = storePage = "";
        requests.set(0);
        String local = "http://localhost:" + server.getAddress().getPort();
        Ultils.AdsOrderURL = local + "/AdsOrder";
        MainActivity.StorePageURL = local + "/store?id=";

        MainActivity.bannerLayout = null;
        MainActivity.BannerLoadID = new ArrayList<Integer>();
        MainActivity.InterstitialLoadID = new ArrayList<Integer>();
        MainActivity.showingBanner = true;
        MainActivity.admobBannerLoaded = MainActivity.baiduBannerLoaded = false;
        MainActivity.startAppBannerLoaded = MainActivity.audienceNetworkBannerLoaded = false;
        MainActivity.admobInterstitialLoaded = MainActivity.baiduInterstitialLoaded = false;
        MainActivity.unityInterstitialLoaded = false;
        MainActivity.winNumber = 0;
        Admob.adView = null;
        Admob.mInterstitialAd = null;
        Baidu.mBannerAdView = null;
        Baidu.iad = null;
        StartApp.startAppBanner = null;
        StartApp.startAppAd = null;
        AudienceNetwork.adViewFB = null;
        AudienceNetwork.interstitialAdFB = null;
        UnityAd.videoreward = false;
        UnityAds.reset();
        Placeholder.noAd.clear();
    }

    /** Launches MainActivity and waits until its start has asked the config server and added its first ads. */
    MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for at least two server requests and for the first banner and interstitial objects
        // to exist.
        await(() -> requests.get() >= 2 && Admob.adView != null && Admob.mInterstitialAd != null);
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        // Polls up to 500 times with 10 ms sleeps, about 5 s, idling the looper each round; the
        // final assert fails the test if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** The network name on the banner that shows at the bottom, or null. */
    static String banner() {
        for (int i = 0; i < MainActivity.bannerLayout.getChildCount(); i++) {
            TextView view = (TextView) MainActivity.bannerLayout.getChildAt(i);
            if (view.isShown()) return view.getText().toString();
        }
        return null;
    }

    /** How many lines under tag hold text. */
    static long logged(String tag, String text) {
        // Counts matching log lines, not occurrences within a line.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }
}
