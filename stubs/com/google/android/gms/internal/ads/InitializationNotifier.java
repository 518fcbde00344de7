package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): tells an initialisation listener that initialisation is over.
 */
public final class InitializationNotifier implements Runnable {
    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public InitializationNotifier(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.getInitializationStatus());
    }
}
