package com.google.android.gms.ads;

import android.content.Context;

import placeholder.Placeholder;

/** Stand-in for AdMob's banner view (stubs/): a green placeholder; a load answers loaded or no ad. */
public class AdView extends Placeholder {
    private AdListener adListener;

    public AdView(Context context) {
        super(context, "AdMob", 0xFF2E7D32);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        later(new Runnable() {
            @Override
            public void run() {
                if (noAd.contains("AdMob")) adListener.onAdFailedToLoad(3);
                else adListener.onAdLoaded();
            }
        });
    }
}
