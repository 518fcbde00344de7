package c.b.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its flags; G2 is off.
 */
public final class d0 {
    public static final p<Boolean> G2 = new p<>(Boolean.FALSE);

    public static void a(Context context) {
    }
}
