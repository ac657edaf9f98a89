package com.facebook.ads;

import android.content.Context;

import placeholder.Placeholder;

/** Stand-in for Audience Network's banner view (stubs/): a purple placeholder; a load answers loaded or no ad. */
public class AdView extends Placeholder implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, "Audience Network", 0xFF6A1B9A);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd() {
        later(new Runnable() {
            @Override
            public void run() {
                if (noAd.contains("AudienceNetwork")) adListener.onError(AdView.this, AdError.NO_FILL);
                else adListener.onAdLoaded(AdView.this);
            }
        });
    }
}
