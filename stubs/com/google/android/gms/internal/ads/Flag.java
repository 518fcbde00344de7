package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): a flag and its value.
 */
public final class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
