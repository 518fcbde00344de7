/*
 * Keeps a drawable in step with a running ValueAnimator by invalidating it on every frame.
 */
package anim;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Redraws the drawable at each frame of its animation.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Drawable drawable;

    public UpdateListener(Drawable drawable, int index) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // invalidateSelf asks the drawable's callback to draw it again.
        drawable.invalidateSelf();
    }
}
