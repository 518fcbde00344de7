package com.bumptech.glide;

/**
 * Number helpers.
 */
public final class d_2 {

    /** The value kept within min and max, for example 1200 within 1..1000 gives 1000. */
    public static int f(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
