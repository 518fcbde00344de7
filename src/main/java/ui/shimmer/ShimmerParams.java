/*
 * Plain settings holder for the shimmer: gradient size ratios, tilt, animation timing and repeat,
 * colors, translucency and auto-start, with defaults set in the constructor.
 */
package ui.shimmer;

import android.graphics.RectF;

public final class ShimmerParams {

    public final float widthRatio;
    public final float heightRatio;
    public final long duration;
    public final int repeatCount;
    public final int repeatMode;
    public final float tiltDegrees;
    public final boolean translucentBase;
    public boolean translucentHighlight;
    public boolean autoStart;
    public int baseColor;
    public int shimmerColor;
    /**
     * ShimmerDrawable passes these four stops as the gradient's positions and colors; both arrays
     * start zero-filled.
     */
    public final float[] positions = new float[4];
    public final int[] colors = new int[4];
    public float gradientPosition;

    public ShimmerParams() {
        new RectF();
        shimmerColor = -1;
        baseColor = 1291845631;
        widthRatio = 1.0F;
        heightRatio = 1.0F;
        gradientPosition = 0.5F;
        tiltDegrees = 20.0F;
        translucentBase = true;
        autoStart = true;
        translucentHighlight = true;
        repeatCount = -1;
        repeatMode = 1;
        duration = 1000L;
    }
}
