package g2;

import android.util.Log;

/**
 * Stand-in for the ad service's logger (not served): writes to the log.
 */
public final class h_2 {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
