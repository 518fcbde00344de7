package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an app-open ad, and the callback of its load (loaded, or failed).
 */
public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
