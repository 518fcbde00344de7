package com.google.android.gms.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the request configuration; -1 in both tags means none was set.
 */
public final class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
