package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): a loaded app-open ad; remote.show shows it over an activity, which tells its callbacks that
 * it is shown, and keeps them (shown) until the user dismisses it.
 */
public final class LoadedAppOpenAd extends AppOpenAd {
    public final Remote remote = new Remote();

    public static final class Remote {
        public FullScreenContentCallbackAdapter shown;

        public void show(ObjectWrapper<?> activity, FullScreenContentCallbackAdapter callbacks) throws RemoteException {
            shown = callbacks;
            callbacks.callback.onAdShowedFullScreenContent();
        }
    }
}
