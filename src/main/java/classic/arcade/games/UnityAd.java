/*
 * Drives Unity Ads for two placements: "video" as an interstitial and "rewardedVideo" for rewards.
 * unityInit registers one listener that writes MainActivity.unityInterstitialLoaded and reports
 * completed rewarded plays back to the Unity game. Both show methods initialize the SDK when it
 * isn't ready. In InterstitialLoadID, this network is 3.
 */
package classic.arcade.games;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class UnityAd{
    public static String unityAdsID = "YOUR_UNITY_GAME_ID";
    public static boolean videoreward;
    public static void unityInit(Context ct){
        // Initialization needs an activity, obtained from the context through
        // MainActivity.getActivity.
        UnityAds.initialize(MainActivity.getActivity(ct), unityAdsID, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                MainActivity.unityInterstitialLoaded = true;
                Log.e("UnityInterstitial", "Loaded");
            }

            @Override
            public void onUnityAdsStart(String s) {

            }
            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // videoreward tells rewarded plays from plain ones: showVideo clears it and
                // showVideoReward sets it. RewardSuccess is sent to the AllServices game object
                // only for a rewarded play watched to its end, not one skipped or failed.
                if(videoreward && finishState == UnityAds.FinishState.COMPLETED){
                    UnityPlayer.UnitySendMessage("AllServices","RewardSuccess","");
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                MainActivity.unityInterstitialLoaded = false;
                Log.e("UnityInterstitial", "Error Loaded");
            }
        });
    }
    public static void showVideo(Context ct) {

        // When the placement is not ready, the SDK is initialized if needed and this request
        // passes to the network after 3 in InterstitialLoadID. For example, [3, 0] shows network
        // 0.
        if (UnityAds.isReady("video")) {
            videoreward = false;
            UnityAds.show(MainActivity.getActivity(ct), "video");
            // The time is saved when the show starts, not when the ad closes.
            Ultils.savetime();
            MainActivity.unityInterstitialLoaded = false;
        } else {
            if(!UnityAds.isInitialized()) unityInit(ct);
            // fall back to the network that follows Unity in the interstitial order
            int i = 0;
            while (i<MainActivity.InterstitialLoadID.size()){
                if(MainActivity.InterstitialLoadID.get(i)==3) {
                    break;
                }
                i++;
            }
            if(i<MainActivity.InterstitialLoadID.size()-1) MainActivity.showInterstitial(MainActivity.InterstitialLoadID.get(i+1));
        }
    }
    public static void showVideoReward(Context ct) {
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(MainActivity.getActivity(ct),"rewardedVideo");
            videoreward = true;
        } else {
            if(!UnityAds.isInitialized()) unityInit(ct);
            // Rewarded plays have no fallback network: the player is asked to retry, and no reward
            // is sent.
            Toast.makeText(ct, "The ad is not ready, please try again in 10 seconds", Toast.LENGTH_SHORT).show();
        }
    }
}
