/*
 * Closes the interstitial page by finishing the activity given at construction; the index argument
 * is not kept.
 */
package interstitial;

import android.app.Activity;
import android.view.View;

/**
 * The interstitial page's close button.
 */
public final class InterstitialClickListener implements View.OnClickListener {

    public final Activity activity;

    public InterstitialClickListener(Activity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
