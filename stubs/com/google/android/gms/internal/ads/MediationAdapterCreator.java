package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad service's creator of mediation adapters (not served); there are none.
 */
public final class MediationAdapterCreator {
}
