/*
 * Loads and shows Google Mobile Ads banners and interstitials through static state shared with
 * MainActivity. InitAdmobBanner builds the banner view and RequestBanner loads it. The banner
 * callbacks write admobBannerLoaded and then either hide the ad again or hand the slot to the next
 * network in MainActivity.BannerLoadID. LoadInterstitial creates the interstitial once and
 * requests an ad; ShowAdmobInterstitial shows it when ready, otherwise it moves on through
 * InterstitialLoadID, where AdMob's id is 0 as in the banner list.
 */
package classic.arcade.games;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
    /**
     * One shared banner view: each InitAdmobBanner call replaces it, and RequestBanner and the
     * load callbacks act on whichever view is current.
     */
    static public AdView adView ;
    public static String AdmobBannerID = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String AdmobInterstitialID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static InterstitialAd mInterstitialAd;

    /**
     * Returns the view for the caller to place in its layout; SMART_BANNER lets the ad size follow
     * the screen width.
     */
    public static View InitAdmobBanner(Context ct) {
        adView = new AdView(ct);
        adView.setAdUnitId(AdmobBannerID);
        adView.setAdSize(AdSize.SMART_BANNER);
        RequestBanner();
        return adView;
    }

    /**
     * Builds a fresh request and reinstalls the listener on every call, so it serves both the
     * first load and later reloads; adView must already exist from InitAdmobBanner.
     */
    public static void RequestBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();
        if(adView!=null&&adRequest!=null) adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.e("AdmobAds", "Error load Banner");
                MainActivity.admobBannerLoaded = false;
                if(MainActivity.showingBanner){
                    // fall back to the network that follows AdMob in the banner order
                    int i = 0;
                    // Finds AdMob's position (id 0) in the order list. For example, BannerLoadID =
                    // [2, 0, 3] stops at i = 1, so network 3 is added next; when 0 is last or
                    // absent, i ends at size - 1 or size and no fallback runs.
                    while (i<MainActivity.BannerLoadID.size()){
                        if(MainActivity.BannerLoadID.get(i)==0) {
                            break;
                        }
                        i++;
                    }
                    if(i<MainActivity.BannerLoadID.size()-1) MainActivity.AddBannerView(MainActivity.BannerLoadID.get(i+1));
                }
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLoaded() {
                Log.e("AdmobAds", "loaded Banner");
                MainActivity.admobBannerLoaded = true;
                // A banner that finishes loading while banners are switched off is hidden again at
                // once.
                if(!MainActivity.showingBanner) MainActivity.unshowads();
                else {
                    // Hiding the view and restoring the saved visibility puts it through a
                    // visibility change without altering its final state.
                    int visibility = adView.getVisibility();
                    adView.setVisibility(View.GONE);
                    adView.setVisibility(visibility);
                }
            }
        });

    }
    public static void LoadInterstitial(final Context ct) {
        if(mInterstitialAd==null){
            mInterstitialAd = new InterstitialAd(ct);
            mInterstitialAd.setAdUnitId(AdmobInterstitialID);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing clears the loaded flag, starts loading the next ad and records the
                    // time from which Ultils.checktime measures its 20-second gap.
                    MainActivity.admobInterstitialLoaded=false;
                    RequestInterstitial();
                    Ultils.savetime();
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the interstitial ad is displayed.
                }

                @Override
                public void onAdLoaded() {
                    MainActivity.admobInterstitialLoaded=true;
                    Log.e("AdmobInterstitial", "Loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    Log.e("AdmobInterstitial", "Error Loaded");
                    MainActivity.admobInterstitialLoaded=false;

                }

                @Override
                public void onAdLeftApplication() {
                }
            });
            }
        RequestInterstitial();
    }
    static void RequestInterstitial(){
        if(mInterstitialAd!=null){
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    public static void ShowAdmobInterstitial(Context ct) {
        // When no ad is ready, a load is started for a later call and this request passes at once
        // to the network after 0 in InterstitialLoadID. For example, [0, 4] shows network 4.
        if (mInterstitialAd != null&&mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            if (mInterstitialAd != null) RequestInterstitial();
            else LoadInterstitial(ct);
            // fall back to the network that follows AdMob in the interstitial order
            int i = 0;
            while (i<MainActivity.InterstitialLoadID.size()){
                if(MainActivity.InterstitialLoadID.get(i)==0) {
                    break;
                }
                i++;
            }
            if(i<MainActivity.InterstitialLoadID.size()-1) MainActivity.showInterstitial(MainActivity.InterstitialLoadID.get(i+1));
        }
    }
}
