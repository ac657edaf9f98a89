package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import placeholder.Placeholder;

/**
 * Stand-in for the Unity Ads SDK (stubs/). initialize makes the "video" and "rewardedVideo"
 * placements ready, or reports an error when "Unity" answers no ad; show plays a ready placement
 * and ends it as {@link #playEnds} says: to its end, unless a test has the user skip it.
 */
public class UnityAds {
    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    static final Set<String> ready = new HashSet<String>();
    static IUnityAdsListener listener;
    public static FinishState playEnds = FinishState.COMPLETED;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                if (Placeholder.noAd.contains("Unity")) {
                    listener.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, "no ad");
                    return;
                }
                for (String placement : new String[]{"video", "rewardedVideo"}) {
                    ready.add(placement);
                    listener.onUnityAdsReady(placement);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return listener != null;
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) return;
        Log.i("UnityAds", "show " + placementId);
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, playEnds);
            }
        });
    }

    /** Forgets the SDK's state, as a new process would. */
    public static void reset() {
        ready.clear();
        listener = null;
        playEnds = FinishState.COMPLETED;
    }
}
