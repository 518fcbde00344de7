package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the initialisation status when initialising is unavailable.
 */
public final class UnavailableInitializationStatus {
    public UnavailableInitializationStatus(MobileAdsSettingManager manager) {
    }
}
