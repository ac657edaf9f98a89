package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import placeholder.Placeholder;

/**
 * Stand-in for StartApp's interstitial (stubs/): it shows only an ad that loadAd() got, reporting
 * displayed, then hidden, as if the user closed it; otherwise it reports not displayed.
 */
public class StartAppAd extends Ad {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        loaded = !Placeholder.noAd.contains("StartApp");
    }

    public boolean showAd(final AdDisplayListener listener) {
        final boolean shown = loaded;
        loaded = false;
        if (shown) Log.i("StartApp", "interstitial shown");
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    listener.adDisplayed(StartAppAd.this);
                    listener.adHidden(StartAppAd.this);
                } else listener.adNotDisplayed(StartAppAd.this);
            }
        });
        return shown;
    }
}
