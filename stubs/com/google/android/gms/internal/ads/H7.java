package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's flag registry (not served): S9 is the flag for initialising off
 * the calling thread; a(context) loads nothing.
 */
public final class H7 {

    public static final String S9 = "init_off_calling_thread";

    public static void a(Context context) {
    }
}
