package c.b.b.b.b.l;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its logger, and A, a drawable of the app found by name (null when there is none).
 */
public final class e_2 {
    public static void j3(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void Y2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e3(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void q3(String message) {
        Log.i("Ads", message);
    }

    public static Drawable A(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return id == 0 ? null : activity.getDrawable(id);
    }
}
