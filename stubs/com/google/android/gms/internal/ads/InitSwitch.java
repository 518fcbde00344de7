package com.google.android.gms.internal.ads;

/**
 * Stand-in for two of the ad service's switches (not served): initialising on a background thread,
 * and on a worker; both are off.
 */
public final class InitSwitch {

    public static final InitSwitch ON_BACKGROUND_THREAD = new InitSwitch();
    public static final InitSwitch ON_WORKER = new InitSwitch();

    public Object value() {
        return Boolean.FALSE;
    }
}
