package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): makes the manager of an app-open ad.
 */
public final class AppOpenAdManagerFactory {
    public AppOpenAdManagerFactory(ClientBroker broker, Context context, AppOpenAdSize size, String adUnitId, MediationAdapterCreator creator) {
    }

    public Object create(Context context, boolean unused) {
        return new AppOpenAdManager();
    }
}
