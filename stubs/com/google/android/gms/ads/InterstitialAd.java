package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import placeholder.Placeholder;

/**
 * Stand-in for AdMob's interstitial (stubs/): a load answers loaded or no ad; show reports
 * opened, then closed, as if the user closed it.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here; the real setter keeps it, and the real loadAd throws when none was
     * set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                loaded = !Placeholder.noAd.contains("AdMob");
                if (loaded) adListener.onAdLoaded();
                else adListener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMob", "interstitial shown");
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
