package util;

/**
 * Number helpers.
 */
public final class Interpolation {

    /** The point at fraction t from start towards end: (end - start) * t + offset. */
    public static float lerp(float end, float start, float t, float offset) {
        // start only sets the span; the result begins at offset. Example: end 10, start 2, t 0.5,
        // offset 2 gives 6.
        return (end - start) * t + offset;
    }
}
