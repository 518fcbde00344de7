package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its flags; INITIALIZATION_AVAILABLE is off.
 */
public final class AdsFlags {
    public static final Flag<Boolean> INITIALIZATION_AVAILABLE = new Flag<>(Boolean.FALSE);

    public static void load(Context context) {
    }
}
