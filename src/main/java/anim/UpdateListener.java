package anim;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Redraws the drawable at each frame of its animation.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Drawable drawable;
    public final int index;

    public UpdateListener(Drawable drawable, int index) {
        this.drawable = drawable;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        drawable.invalidateSelf();
    }
}
