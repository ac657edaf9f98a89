package com.duapps.ad.banner;

/** Stand-in for the DU ad platform's banner listener (stubs/). */
public interface BannerListener {
    void onAdLoaded();

    void onError(String message);
}
