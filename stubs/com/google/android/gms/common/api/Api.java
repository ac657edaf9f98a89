package com.google.android.gms.common.api;

/** Stand-in for a Play services API a client is built with (stubs/). */
public final class Api {
}
