package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the settings manager of the older version. It keeps the initialisation state (initializing,
 * initialized), the listeners waiting for it and the manager; initialising completes at once, as a
 * service with no ads to give would.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public MobileAdsManager manager;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public UnavailableInitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    public String getVersionString() {
        return "0.0.0";
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new MobileAdsManager();
        }
    }

    /** Hears the end of initialisation and tells the waiting listeners. */
    public final class InitializationListener {
        public InitializationListener(Object unused) {
        }

        public void onInitialized() {
            List<OnInitializationCompleteListener> waiting;
            synchronized (lock) {
                initializing = false;
                initialized = true;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnInitializationCompleteListener listener : waiting) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        }
    }
}
