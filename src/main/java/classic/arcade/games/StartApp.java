/*
 * Sets up StartApp banners and interstitials; both entry points first call StartAppSDK.init with
 * the app id and turn off the splash ad. The banner listener writes
 * MainActivity.startAppBannerLoaded, and on failure while banners are shown it adds the network
 * after 2 in BannerLoadID. ShowStarAppInterstitial displays through startAppAd and falls back
 * through InterstitialLoadID when the SDK reports the ad was not displayed.
 */
package classic.arcade.games;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartApp {
   public static Banner startAppBanner;
   static public StartAppAd startAppAd;
    public static String startAppAdsID = "YOUR_STARTAPP_APP_ID";

    public static View InitStartAppBanner(Context ct) {
        StartAppSDK.init(ct, startAppAdsID, false);
        StartAppAd.disableSplash();
        // Returned for the caller to add to its layout; load results arrive through this listener.
        startAppBanner = new Banner(ct, new BannerListener (){
            @Override
            public void onReceiveAd(View banner) {
                Log.e("StartApp", "loaded Banner");
                MainActivity.startAppBannerLoaded = true;
                if(!MainActivity.showingBanner) MainActivity.unshowads();
            }
            @Override
            public void onClick(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.e("StartApp", "Error loaded Banner");
                MainActivity.startAppBannerLoaded = false;
                if(MainActivity.showingBanner){
                    // fall back to the network that follows StartApp in the banner order
                    int i = 0;
                    while (i<MainActivity.BannerLoadID.size()){
                        // For example, BannerLoadID = [0, 2, 1] stops at i = 1 and adds network 1;
                        // when 2 is last or absent, nothing is added.
                        if(MainActivity.BannerLoadID.get(i)==2) {
                            break;
                        }
                        i++;
                    }
                    if(i<MainActivity.BannerLoadID.size()-1) MainActivity.AddBannerView(MainActivity.BannerLoadID.get(i+1));
                }
            }
        });
        return startAppBanner;
    }
    /**
     * Only creates the ad object; loadAd is first called from ShowStarAppInterstitial.
     */
    public static void LoadInterstitialStartApp(Context ct){
        StartAppSDK.init(ct, startAppAdsID, false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(ct);
    }

    public static void ShowStarAppInterstitial(final Context ct) {
        // On the first call, with no ad object yet, the object is only created: nothing is shown
        // and no fallback runs for that request.
        if(startAppAd!=null){
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // Hiding requests the next ad and saves the time again, after adDisplayed has
                    // already saved it at show.
                    startAppAd.loadAd();
                    Ultils.savetime();
                }
                @Override
                public void adNotDisplayed(Ad ad) {
                    Log.e("StartAppInterstitial", "Error Loaded");
                    // fall back to the network that follows StartApp in the interstitial order
                    int i = 0;
                    while (i<MainActivity.InterstitialLoadID.size()){
                        if(MainActivity.InterstitialLoadID.get(i)==2) {
                            break;
                        }
                        i++;
                    }
                    // For example, InterstitialLoadID = [2, 3, 4] stops at i = 0 and shows network
                    // 3.
                    if(i<MainActivity.InterstitialLoadID.size()-1) MainActivity.showInterstitial(MainActivity.InterstitialLoadID.get(i+1));
                }
                @Override
                public void adDisplayed(Ad ad) {
                    Log.e("StartAppInterstitial", "Error Displayed");
                    Ultils.savetime();
                }
                @Override
                public void adClicked(Ad ad) {
                }
            });
            // Requests the next ad right after asking the SDK to show the current one.
            startAppAd.loadAd();
        }else {
            LoadInterstitialStartApp(ct);
        }
    }
}
