package com.google.android.gms.ads.initialization;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the status of its initialisation.
 */
public final class InitializationStatus {
}
