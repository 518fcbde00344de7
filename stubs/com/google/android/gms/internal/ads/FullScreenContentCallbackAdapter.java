package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): carries a full-screen ad's callbacks to the service.
 */
public final class FullScreenContentCallbackAdapter {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
