package splash;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.galteno.cantoscurio.MainActivity;
import com.galteno.cantoscurio.SplashScreen;

import navigation.PendingNavigation;

/**
 * When the splash's fade ends, hands the notification's request on to the home list and opens
 * the main screen in place of the splash.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {

    public final View layout;
    public final SplashScreen activity;

    public SplashAnimationListener(View layout, SplashScreen activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // MainActivity is started with a plain intent carrying no extras, so the notification's
        // code and text reach the home list only through these static fields.
        PendingNavigation.pendingAction = activity.requestCode;
        PendingNavigation.pendingUrl = activity.requestText;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the splash off the back stack, so back from the main screen never
        // returns to it.
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
