package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its context holder.
 */
public final class ContextHolder {
    public static ContextHolder instance;

    public void set(Context context, Object unused) {
    }
}
