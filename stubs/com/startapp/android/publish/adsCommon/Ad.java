package com.startapp.android.publish.adsCommon;

/** Stand-in for StartApp's ad (stubs/). */
public class Ad {
}
