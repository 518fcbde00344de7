package interstitial;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the interstitial page still: moves are taken, taps go on to the page.
 */
public final class InterstitialTouchListener implements View.OnTouchListener {

    public InterstitialTouchListener(Activity activity, int index) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes moves so the page cannot scroll. Every other event returns false
        // and reaches the view.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
