package com.startapp.android.publish.ads.banner;

import android.content.Context;

import placeholder.Placeholder;

/** Stand-in for StartApp's banner (stubs/): an orange placeholder that loads as it is made, answering loaded or no ad. */
public class Banner extends Placeholder {
    public Banner(Context context, final BannerListener listener) {
        super(context, "StartApp", 0xFFBF360C);
        later(new Runnable() {
            @Override
            public void run() {
                if (noAd.contains("StartApp")) listener.onFailedToReceiveAd(Banner.this);
                else listener.onReceiveAd(Banner.this);
            }
        });
    }
}
