package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the manager of an app-open ad. It answers with a loaded ad, so that the app's own code goes
 * on: loadAd counts the request and hands a new ad to the load callback given to setLoadCallback.
 */
public final class AppOpenAdManager {
    public static int requests;
    public AppOpenAdLoadCallbackAdapter listener;

    public void setOrientation(AppOpenOrientation orientation) throws RemoteException {
    }

    public void setLoadCallback(AppOpenAdLoadCallbackAdapter listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(Object request) throws RemoteException {
        requests++;
        if (listener != null) {
            listener.callback.onAdLoaded(new LoadedAppOpenAd());
        }
    }
}
