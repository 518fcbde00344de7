package callbacks;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

import app.tasks.TimerThread;
import app.tasks.WallpaperSetter;
import com.galteno.cantoscurio.R;

/**
 * Posted to the UI thread after a failure: 11 stops the timed play whose timer failed; 15 tells
 * the user that the wallpaper could not be set.
 */
public final class ActionRunnable implements Runnable {

    public final Object target;
    public final int index;

    public ActionRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        // Any index other than 11 is taken as the wallpaper failure, so its target must be a
        // WallpaperSetter.
        if (index == 11) {
            ((TimerThread) target).player.stop();
        } else {
            // The snackbar is anchored on the activity's content view.
            Activity activity = ((WallpaperSetter) target).activity;
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.msg_wallpaper_error), Snackbar.LENGTH_LONG).show();
        }
    }
}
