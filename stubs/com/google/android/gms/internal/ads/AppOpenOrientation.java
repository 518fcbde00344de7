package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the orientation of an app-open ad.
 */
public final class AppOpenOrientation {
    public AppOpenOrientation(int orientation) {
    }
}
