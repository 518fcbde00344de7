package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its handler on the main thread.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
