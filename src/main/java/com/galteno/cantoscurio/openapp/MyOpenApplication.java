/*
 * An application class that, on creation, starts the mobile ads SDK and then creates the single
 * AppOpenManager in a static field, which from then on shows and loads app-open ads as the app
 * returns to the foreground. Initialization runs under the setting manager's lock and takes one of
 * three paths: queue the listener if initialization is under way, read the status if it has
 * finished, or run the full setup. The manager is created last in every path, after initialization
 * has been started or queued.
 */
package com.galteno.cantoscurio.openapp;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsRegistry;
import com.google.android.gms.internal.ads.ContextHolder;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.InitializationNotifier;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.MobileAdsManager;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.RequestConfigurationParcel;
import com.google.android.gms.internal.ads.SdkInitializer;
import com.google.android.gms.internal.ads.UnavailableInitializationStatus;

import adsutil.AdsLog;

public class MyOpenApplication extends Application {

    /**
     * Static, so the one manager created in onCreate stays reachable for the life of the process.
     */
    public static AppOpenManager appOpenManager;

    public MyOpenApplication() {
    }

    public void onCreate() {

        super.onCreate();

        // The listener ignores the status, so nothing in the app waits for initialization to
        // finish.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        };

        // Initializes the Mobile Ads SDK
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Holding the lock makes the check and set of initializing atomic against other callers of
        // the same setting manager.
        synchronized (settingManager.lock) {
            // initializing means initialization is already under way, so the listener is just
            // queued to hear the result.
            if (settingManager.initializing) {
                MobileAdsSettingManager.getInstance().listeners.add(listener);
            } else if (settingManager.initialized) {
                // initialized means initialization already finished.
                settingManager.getInitializationStatus();
            } else {
                // Set before the remote calls, so a RemoteException leaves initializing true and a
                // later call only queues its listener.
                settingManager.initializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(listener);
                try {
                    // The shared context holder is created on first use and given this application
                    // before the remote manager is built.
                    if (ContextHolder.instance == null) {
                        ContextHolder.instance = new ContextHolder();
                    }
                    ContextHolder.instance.set(this, null);
                    // ensureManager must run first, since the calls that follow all go through
                    // settingManager.manager.
                    settingManager.ensureManager(this);
                    settingManager.manager.setInitializationListener(settingManager.new InitializationListener(null));
                    settingManager.manager.setAdapterCreator(new MediationAdapterCreator());
                    settingManager.manager.prepare();
                    MobileAdsManager manager = settingManager.manager;
                    SdkInitializer initializer = new SdkInitializer(settingManager, this);
                    // The initializer is wrapped in an ObjectWrapper so it can be passed across
                    // the remote interface.
                    manager.initialize(null, new ObjectWrapper<>(initializer));
                    // -1 in both tags means no request configuration was set, so nothing is
                    // sent.
                    if (settingManager.requestConfiguration.tagForChildDirectedTreatment != -1 || settingManager.requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        RequestConfiguration configuration = settingManager.requestConfiguration;
                        try {
                            settingManager.manager.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                    // Flags are loaded from this context before INITIALIZATION_AVAILABLE is read
                    // below.
                    AdsFlags.load(this);
                    Flag<Boolean> flag = AdsFlags.INITIALIZATION_AVAILABLE;
                    // When the flag is off and the version string does not end in 0, a stand-alone
                    // unavailable status is stored and the listener is notified on the main thread
                    // instead of waiting for the remote result.
                    if (!AdsRegistry.INSTANCE.flags.read(flag).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatus = new UnavailableInitializationStatus(settingManager);
                        MainThread.handler.post(new InitializationNotifier(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged, and appOpenManager is still created below.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The constructor registers for activity callbacks and process lifecycle, so the first
        // ON_START shows nothing and starts a load.
        appOpenManager = new AppOpenManager(this);
    }
}
