package c.b.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its handler on the main thread.
 */
public final class il {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
