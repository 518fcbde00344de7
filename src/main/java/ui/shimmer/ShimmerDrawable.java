/*
 * Draws a sliding linear-gradient highlight across its bounds. onBoundsChange stores the size,
 * rebuilds the gradient shader from ShimmerParams, and may start the animator. draw then rotates
 * the shader by the tilt and shifts it by the animator's fraction. Nothing is drawn until both
 * params and a shader exist, so params must be set before the bounds change, or updateShader must
 * be called again.
 */
package ui.shimmer;

import anim.UpdateListener;

import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import util.Interpolation;

public final class ShimmerDrawable extends Drawable {

    public final Paint paint;
    public ShimmerParams params;
    public ValueAnimator animator;
    public final UpdateListener updateListener = new UpdateListener(this, 1);

    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Returns without touching the shader when the bounds are empty or params is null, so any
     * earlier shader stays. The gradient runs horizontally over widthRatio of the width: ratio 1.0
     * on a 300-pixel width gives a 300-pixel gradient, clamped at both ends.
     */
    public void updateShader() {
        Rect currentBounds = getBounds();
        int parentWidth = currentBounds.width();
        int parentHeight = currentBounds.height();
        if ((parentWidth == 0) || (parentHeight == 0))
            return;
        if (params == null)
            return;
        int gradientWidth = Math.round(params.widthRatio * parentWidth);
        Math.round(params.heightRatio * parentHeight);
        LinearGradient gradient = new LinearGradient(
                0.0f,
                0.0f,
                gradientWidth,
                0,
                params.colors,
                params.positions,
                Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    public void draw(Canvas canvas) {
        if ((params == null) || (paint.getShader() == null))
            return;

        // The tilt lengthens the travel distance. At 20 degrees tan is about 0.364, so a 300x100
        // box gives 300 + 36.4 = 336.4.
        double angle = Math.toRadians(params.tiltDegrees);
        float dx = (float) Math.tan(angle);
        Rect littleBox = bounds;
        float boxHeight = littleBox.height();
        float boxLength = littleBox.width();
        float length = boxLength + dx * boxHeight;

        // Without an animator the highlight stays at fraction 0.
        float t = animator != null ? animator.getAnimatedFraction() : 0.0f;

        float e = -length;
        float dy0 = Interpolation.lerp(length, e, t, e);

        Matrix shaderMatrix = matrix;
        shaderMatrix.reset();
        // The shader is rotated about the box centre, then shifted horizontally by dy0 after the
        // rotation.
        shaderMatrix.setRotate(params.tiltDegrees, littleBox.width() / 2.0f,littleBox.height() / 2.0f);
        shaderMatrix.postTranslate(dy0, 0.0f);
        paint.getShader().setLocalMatrix(shaderMatrix);
        canvas.drawRect(littleBox, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        // Returns one opacity constant when params marks either the base or the highlight as
        // translucent, and the other constant otherwise, including when params is null.
        return (params != null && (params.translucentBase || params.translucentHighlight)) ? -3 : -1;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super. onBoundsChange(bounds);
        // Only the size is kept. draw uses a rectangle anchored at the origin and ignores the
        // bounds offset.
        this.bounds.set(0, 0, bounds. width(), bounds.height());
        updateShader();
        // Auto-start needs an animator that has not started, params with autoStart set, and an
        // attached callback. A drawable not yet attached therefore does not animate until a later
        // bounds change.
        if ((animator != null) && (!animator.isStarted())) {
            if ((params != null) && (params.autoStart) && (getCallback() != null))
                animator.start();
        }
    }
}
