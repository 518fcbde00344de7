package b2;

import android.util.Log;

import f2.E_2;

/**
 * Stand-in for the ad service's holder of its shared helpers (not served): the API-level helper
 * (c) and the error reporter (g), which writes to the log.
 */
public final class j {
    public static final j A = new j();
    public final E_2 c = new E_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void f(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }
}
