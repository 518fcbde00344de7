package com.google.android.gms.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the callbacks of a full-screen ad: dismissed, failed to show, shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
