package adsutil;

import android.util.Log;

/**
 * Stand-in for the ad service's logger (not served): writes to the log under "Ads".
 */
public final class AdsLog {

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
