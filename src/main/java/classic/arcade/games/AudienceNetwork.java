/*
 * Creates, loads and shows Audience Network banners and interstitials, keeping one static instance
 * of each. Every path is gated on API level Honeycomb or higher: below that
 * initAudienceNetworkBanner returns null and no interstitial is made. Banner callbacks write
 * MainActivity.audienceNetworkBannerLoaded and fall back through BannerLoadID, where this network
 * is 3. showFBInterstitial falls back through InterstitialLoadID, where it is 4.
 */
package classic.arcade.games;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AudienceNetwork {

    public static String FBBannerID = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String FBInterstitialID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static AdView adViewFB;
    public static InterstitialAd interstitialAdFB;

    public static AdView initAudienceNetworkBanner(Context ct) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Makes a fixed 50-dp-high banner; the listener is attached before the first loadAd
            // call.
            adViewFB =
                    new AdView(ct, FBBannerID, AdSize.BANNER_HEIGHT_50);
            adViewFB.setAdListener(
                    new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            MainActivity.audienceNetworkBannerLoaded =false;
                            Log.e("AudienceAds", "Error loaded Banner");
                            if(MainActivity.showingBanner){
                                // fall back to the network that follows Audience Network in the banner order
                                int i = 0;
                                // For example, BannerLoadID = [3, 0] stops at i = 0 and adds
                                // network 0; when 3 is last or absent, nothing is added.
                                while (i<MainActivity.BannerLoadID.size()){
                                    if(MainActivity.BannerLoadID.get(i)==3) {
                                        break;
                                    }
                                    i++;
                                }
                                if(i<MainActivity.BannerLoadID.size()-1) MainActivity.AddBannerView(MainActivity.BannerLoadID.get(i+1));
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            MainActivity.audienceNetworkBannerLoaded =true;
                            Log.e("AudienceAds", "loaded Banner");
                            // A banner loaded while banners are off is hidden at once; unlike the
                            // AdMob listener, this one does not touch the view's visibility
                            // otherwise.
                            if(!MainActivity.showingBanner){
                                MainActivity.unshowads();
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // A click starts loading a new banner into the same view.
                            adViewFB.loadAd();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
            adViewFB.loadAd();
            return adViewFB;
        } else return null;
    }

    /**
     * Does nothing until initAudienceNetworkBanner has created the view, which never happens below
     * Honeycomb.
     */
    public static void ReloadBanner(){
        if(adViewFB!=null){
            adViewFB.loadAd();
        }
    }
    public static void initInterstitialFB(Context ct) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            interstitialAdFB = new InterstitialAd(ct, FBInterstitialID);
            interstitialAdFB.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // The show time is saved at display, giving Ultils.checktime its reference
                    // point for the 20-second spacing.
                    Ultils.savetime();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloading after dismissal gives the next show a chance to find an ad ready.
                    // No loaded flag is kept for this interstitial, so readiness is read from
                    // isAdLoaded instead.
                    interstitialAdFB.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("AudienceInterstitial", "Error Loaded");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("AudienceInterstitial", "Loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
                interstitialAdFB.loadAd();
        }
    }

    public static void showFBInterstitial(Context ct) {
            // Shows only an ad that is already loaded. Otherwise it creates or reloads the
            // interstitial for a later call and hands this request straight to the network after 4
            // in InterstitialLoadID; for example, [4, 2] shows network 2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && interstitialAdFB != null&&interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();
            } else {
                if (interstitialAdFB == null) initInterstitialFB(ct);
                else interstitialAdFB.loadAd();
                // fall back to the network that follows Audience Network in the interstitial order
                int i = 0;
                while (i<MainActivity.InterstitialLoadID.size()){
                    if(MainActivity.InterstitialLoadID.get(i)==4) {
                        break;
                    }
                    i++;
                }
                if(i<MainActivity.InterstitialLoadID.size()-1) MainActivity.showInterstitial(MainActivity.InterstitialLoadID.get(i+1));
            }
    }
}
