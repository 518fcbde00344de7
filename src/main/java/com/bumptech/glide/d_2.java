package com.bumptech.glide;

import androidx.core.math.MathUtils;

/**
 * Number helpers.
 */
public final class d_2 {

    /** The value kept within min and max, for example 1200 within 1..1000 gives 1000. */
    public static int f(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
