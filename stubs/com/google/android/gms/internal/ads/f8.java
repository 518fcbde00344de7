package com.google.android.gms.internal.ads;

/**
 * Stand-in for two of the ad service's switches (not served): a, initialising on a background
 * thread, and b, on a worker; both are off.
 */
public final class f8 {

    public static final f8 a = new f8();
    public static final f8 b = new f8();

    public Object r() {
        return Boolean.FALSE;
    }
}
