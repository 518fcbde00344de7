package util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * The app's drawables found by name.
 */
public final class Drawables {

    /** The drawable of that name, or null when the app has none. */
    public static Drawable byName(Activity activity, String name) {
        // getIdentifier gives 0 for an unknown name; passing 0 to getDrawable would throw, hence
        // the null.
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return id == 0 ? null : activity.getDrawable(id);
    }
}
