package c.b.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its context holder.
 */
public final class hb {
    public static hb b;

    public void a(Context context, Object unused) {
    }
}
