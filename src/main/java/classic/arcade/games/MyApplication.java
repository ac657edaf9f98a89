/*
 * Stores the running Application statically for getInstance and creates one analytics tracker for
 * AnalyticsTrackingID on first use, which trackScreenView and trackEvent both send through.
 */
package classic.arcade.games;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: sends the game's screen views and events to Google Analytics.
 */
public class MyApplication extends Application {
    public static String AnalyticsTrackingID = "YOUR_ANALYTICS_TRACKING_ID";
    private static MyApplication mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    synchronized Tracker getGoogleAnalyticsTracker() {
        if (mTracker == null) {
            // Created lazily under the instance lock, so concurrent first calls still make a
            // single tracker.
            mTracker = GoogleAnalytics.getInstance(this).newTracker(AnalyticsTrackingID);
        }
        return mTracker;
    }

    public void trackScreenView(String screenName) {
        Tracker t = getGoogleAnalyticsTracker();
        // The screen name stays set on the tracker, so later event hits carry it too.
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action, String label) {
        getGoogleAnalyticsTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label).build());
    }
}
