package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.MediationAdapterCreator;

/**
 * Stand-in for the ad service's remote manager (not served): it keeps the callbacks it is given
 * and completes initialisation at once.
 */
public final class AdsManagerProxy {

    public InitCallback initCallback;

    public void setInitCallback(InitCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void setAdapterCreator(MediationAdapterCreator creator) throws RemoteException {
    }

    public void initialize() {
        if (initCallback != null) {
            initCallback.onInitialized();
        }
    }
}
