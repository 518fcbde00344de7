package com.google.android.gms.internal.measurement;

/**
 * Number helpers.
 */
public final class D0_2 {

    /** The point at fraction t from start towards end: (end - start) * t + start. */
    public static float e(float end, float start, float t, float startAgain) {
        return (end - start) * t + startAgain;
    }
}
