/*
 * Here show only logs and displays nothing, unlike the real interstitial, which displays the
 * loaded ad.
 */
package com.duapps.ad;

import android.content.Context;
import android.util.Log;

import placeholder.Placeholder;

/** Stand-in for the DU ad platform's interstitial (stubs/): a load answers received or no ad. */
public class InterstitialAd {
    public enum Type { SCREEN }

    private AbsInterstitialListener listener;

    public InterstitialAd(Context context, int placementId, Type type) {
    }

    public void setInterstitialListener(AbsInterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public void load() {
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                if (Placeholder.noAd.contains("Baidu")) listener.onAdFail(1001);
                else listener.onAdReceive();
            }
        });
    }

    public void show() {
        Log.i("Baidu", "interstitial shown");
    }
}
