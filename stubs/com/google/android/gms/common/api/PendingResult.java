package com.google.android.gms.common.api;

import placeholder.Placeholder;

/** Stand-in for Play services' pending result (stubs/): the callback gets the result later on the main thread. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        Placeholder.later(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
