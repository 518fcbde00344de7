package com.google.android.gms.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an error loading an ad.
 */
public final class LoadAdError {
}
