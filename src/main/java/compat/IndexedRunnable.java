package compat;

import android.app.Activity;

import com.galteno.cantoscurio.R;
import com.google.android.material.snackbar.Snackbar;

import app.tasks.WallpaperSetter;

/**
 * Posted to the UI thread after a success: 3 tells the user that the wallpaper was set.
 */
public final class IndexedRunnable implements Runnable {

    public final Object target;

    /**
     * Only the wallpaper message exists, so the index is not kept and the target must be a
     * WallpaperSetter.
     */
    public IndexedRunnable(Object target, int index) {
        this.target = target;
    }

    @Override
    public void run() {
        Activity activity = ((WallpaperSetter) target).activity;
        Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.msg_wallpaper_ok), Snackbar.LENGTH_LONG).show();
    }
}
