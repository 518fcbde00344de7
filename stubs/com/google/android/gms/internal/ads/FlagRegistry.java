package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's flag registry (not served): INIT_OFF_CALLING_THREAD is the flag
 * for initialising off the calling thread; load(context) loads nothing.
 */
public final class FlagRegistry {

    public static final String INIT_OFF_CALLING_THREAD = "init_off_calling_thread";

    public static void load(Context context) {
    }
}
