package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import placeholder.Placeholder;

/**
 * Stand-in for Audience Network's interstitial (stubs/): a load answers loaded or no ad; show
 * reports displayed, then dismissed, as if the user closed it.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean loaded;

    /**
     * The placement id is ignored here; the real constructor keeps it and requests ads for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                loaded = !Placeholder.noAd.contains("AudienceNetwork");
                if (loaded) adListener.onAdLoaded(InterstitialAd.this);
                else adListener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("AudienceNetwork", "interstitial shown");
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                adListener.onInterstitialDisplayed(InterstitialAd.this);
                adListener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}
