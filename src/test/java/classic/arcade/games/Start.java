package classic.arcade.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): Android, here Robolectric, launches MainActivity; its main looper runs for
 * two seconds, then what the screen holds is printed. The config server and the store page are
 * the ones stubs/server holds, served on this machine (-Dserver=http://localhost:8000 by default).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        String server = System.getProperty("server", "http://localhost:8000");
        Ultils.AdsOrderURL = server + "/AdsOrder";
        MainActivity.StorePageURL = server + "/store.html?id=";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("\nThe screen:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Banner order " + MainActivity.BannerLoadID + ", interstitial order " + MainActivity.InterstitialLoadID);
    }

    static void print(View view, String indent) {
        if (!view.isShown()) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + " at y " + at[1] + ", " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
