package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import placeholder.Placeholder;

/**
 * Stand-in for the Unity engine's player view (stubs/): a plain placeholder that records the
 * activity it runs in, and logs each message sent to the game so that a run can read it.
 */
public class UnityPlayer extends Placeholder {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity, "Unity game", 0xFF000000);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}
