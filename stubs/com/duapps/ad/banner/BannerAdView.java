package com.duapps.ad.banner;

import android.content.Context;

import placeholder.Placeholder;

/** Stand-in for the DU ad platform's banner view (stubs/): a blue placeholder; a load answers loaded or no ad. */
public class BannerAdView extends Placeholder {
    private final BannerListener listener;

    public BannerAdView(Context context, int placementId, int refreshCount, BannerListener bannerListener) {
        super(context, "Baidu", 0xFF1565C0);
        listener = bannerListener;
    }

    public void setBgStyle(BannerStyle style) {
    }

    public void setCloseStyle(BannerCloseStyle style) {
    }

    public void load() {
        later(new Runnable() {
            @Override
            public void run() {
                if (noAd.contains("Baidu")) listener.onError("no ad");
                else listener.onAdLoaded();
            }
        });
    }
}
