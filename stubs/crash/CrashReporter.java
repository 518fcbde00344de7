package crash;

import android.util.Log;

/**
 * Stand-in for the crash-report service (not to be had here): each reported throwable is written
 * to the log under the tag "CrashReporter" instead of being sent.
 */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable t) {
        Log.w("CrashReporter", "report", t);
    }

    public void recordException(Throwable t) {
        report(t);
    }

    public void logException(Throwable t) {
        report(t);
    }
}
