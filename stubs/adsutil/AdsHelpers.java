package adsutil;

import android.util.Log;

/**
 * Stand-in for the ad service's holder of its shared helpers (not served): the API-level helper
 * and the error reporter, which writes to the log.
 */
public final class AdsHelpers {
    public static final AdsHelpers INSTANCE = new AdsHelpers();
    public final ApiLevelUtil apiLevelUtil = new ApiLevelUtil();
    public final Reporter reporter = new Reporter();

    public static final class Reporter {
        public void report(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }
}
