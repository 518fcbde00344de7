package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): carries an app-open ad's load callback to the service.
 */
public final class AppOpenAdLoadCallbackAdapter {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenAdLoadCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }
}
