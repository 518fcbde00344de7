package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import mobileads.AdRequestConfig;

/**
 * Stand-in for the ad service's settings manager (the ad service is not served): it keeps the
 * initialisation state and the listeners waiting for it; initialising completes at once, as a
 * service with no ads to give would.
 */
public final class AdsSettingManager {

    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Object manager;
    public Object requestConfig = new AdRequestConfig();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public String getStatus() {
        return initialized ? "initialized" : initializing ? "initializing" : "not initialized";
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new AdsManagerProxy();
        }
    }

    public void initializeSdk(Context context) {
        ((AdsManagerProxy) manager).initialize();
    }
}
