package com.google.android.gms.common;

/** Stand-in for Play services' connection result (stubs/): why a connection failed. */
public class ConnectionResult {
    public static final int NETWORK_ERROR = 7;
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
