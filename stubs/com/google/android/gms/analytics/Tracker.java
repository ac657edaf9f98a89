package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for a Google Analytics tracker (stubs/): it logs each hit it is sent, with the screen set on it. */
public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<String, String>(params);
        if (screenName != null) hit.put("&cd", screenName);
        Log.i("Analytics", trackingId + " " + hit);
    }
}
