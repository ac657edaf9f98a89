package com.facebook.ads;

/** Stand-in for Audience Network's ad (stubs/). */
public interface Ad {
}
