package com.duapps.ad;

/** Stand-in for the DU ad platform's interstitial listener (stubs/). */
public abstract class AbsInterstitialListener {
    public abstract void onAdFail(int errorCode);

    public abstract void onAdReceive();
}
