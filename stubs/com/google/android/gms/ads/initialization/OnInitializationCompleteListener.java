package com.google.android.gms.ads.initialization;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the listener of its initialisation.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
