package c.b.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): makes the manager of an app-open ad.
 */
public final class nl2 {

    public nl2(il2 broker, Context context, yk2 size, String adUnitId, nb creator) {
    }

    public Object b(Context context, boolean unused) {
        return new lm2();
    }
}
