package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the remote manager of the older version; initialize completes initialisation at once
 * through the listener given to setInitializationListener.
 */
public final class MobileAdsManager {
    public MobileAdsSettingManager.InitializationListener callback;

    public void setInitializationListener(MobileAdsSettingManager.InitializationListener callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(MediationAdapterCreator creator) throws RemoteException {
    }

    public void prepare() throws RemoteException {
    }

    public void initialize(Object unused, ObjectWrapper<?> initializer) throws RemoteException {
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}
