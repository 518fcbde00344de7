package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the size of an app-open ad.
 */
public final class AppOpenAdSize {
    public static AppOpenAdSize create() {
        return new AppOpenAdSize();
    }
}
