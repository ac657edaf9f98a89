/*
 * Loads and shows banner and interstitial ads through the com.duapps SDK, keeping one banner view
 * and one lazily created screen interstitial in static fields. Banner callbacks write
 * MainActivity.baiduBannerLoaded and fall back through BannerLoadID. Interstitial callbacks write
 * baiduInterstitialLoaded, which ShowAdsBaiduInterstitial reads before showing. This network's id
 * is 1 in both order lists.
 */
package classic.arcade.games;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.duapps.ad.AbsInterstitialListener;
import com.duapps.ad.InterstitialAd;
import com.duapps.ad.banner.BannerAdView;
import com.duapps.ad.banner.BannerCloseStyle;
import com.duapps.ad.banner.BannerListener;
import com.duapps.ad.banner.BannerStyle;

public class Baidu {
    public static BannerAdView mBannerAdView;
    public static final int BannerID = 150253;
    public static InterstitialAd iad;
    public static final int InterstitialID = 150252;
    public static View InitBaiduBanner(Context ct) {
        // Background and close-button styles are applied before load() starts the first request.
        mBannerAdView = new BannerAdView(ct, BannerID , 5, new BannerListener() {
            @Override
            public void onAdLoaded() {
                Log.e("Baidu", "loaded Banner");
                MainActivity.baiduBannerLoaded = true;
                if(!MainActivity.showingBanner) MainActivity.unshowads();
            }
            @Override
            public void onError(String s) {
                Log.e("Baidu", "Error loaded Banner");
                MainActivity.baiduBannerLoaded = false;
                // A failure passes the slot on only while banners are wanted. For example,
                // BannerLoadID = [1, 2] stops at i = 0 and adds network 2.
                if(MainActivity.showingBanner){
                    // fall back to the network that follows Baidu in the banner order
                    int i = 0;
                    while (i<MainActivity.BannerLoadID.size()){
                        if(MainActivity.BannerLoadID.get(i)==1) {
                            break;
                        }
                        i++;
                    }
                    if(i<MainActivity.BannerLoadID.size()-1) MainActivity.AddBannerView(MainActivity.BannerLoadID.get(i+1));
                }
            }
        });
        mBannerAdView.setBgStyle(BannerStyle.STYLE_BLUE);
        mBannerAdView.setCloseStyle(BannerCloseStyle.STYLE_BOTTOM);
        mBannerAdView.load();
        return mBannerAdView;
    }

    public static void ReloadBanner(){
        if(mBannerAdView!=null) mBannerAdView.load();
    }
    /**
     * Creates the single interstitial on first use; later calls return the same object whatever
     * context they pass.
     */
    private static InterstitialAd getIAD(Context ct) {
        if (iad == null) {
            iad = new InterstitialAd(ct, InterstitialID, InterstitialAd.Type.SCREEN);
        }
        return iad;
    }

    /**
     * Replaces the listener on each call and starts a load; the result arrives in onAdReceive or
     * onAdFail.
     */
    public static void showAsPopupBaidu(Context ct) {
        //初始化并且配置接口
        getIAD(ct).setInterstitialListener(new AbsInterstitialListener() {
            @Override
            public void onAdFail(int errcode) {
                MainActivity.baiduInterstitialLoaded = false;
                Log.e("BaiduInterstitial", "Error Loaded");
            }

            @Override
            public void onAdReceive() {
                MainActivity.baiduInterstitialLoaded = true;
                Log.e("BaiduInterstitial", "Loaded");
            }

        });
        //加载广告
        if (iad != null)
            iad.load();
    }

    public static void ShowAdsBaiduInterstitial(Context ct) {
        //加载成功就显示
        if (MainActivity.baiduInterstitialLoaded&&iad != null) {
            // After showing, the flag is cleared and the next ad requested, so the next call waits
            // for onAdReceive before it shows again.
            iad.show();
            Ultils.savetime();
            MainActivity.baiduInterstitialLoaded = false;
            iad.load();
        }
        else {
            // With no object yet, showAsPopupBaidu creates and loads one. Either way, this request
            // moves on to the network after 1 in InterstitialLoadID; for example, [1, 3] shows
            // network 3.
            if (iad == null) showAsPopupBaidu(ct);
            else iad.load();
            // fall back to the network that follows Baidu in the interstitial order
            int i = 0;
            while (i<MainActivity.InterstitialLoadID.size()){
                if(MainActivity.InterstitialLoadID.get(i)==1) {
                    break;
                }
                i++;
            }
            if(i<MainActivity.InterstitialLoadID.size()-1) MainActivity.showInterstitial(MainActivity.InterstitialLoadID.get(i+1));
        }
    }
}
