package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the data of an ad request; it holds nothing here.
 */
public final class AdRequestData {
}
