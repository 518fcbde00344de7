package c.b.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the initialiser handed to the manager.
 */
public final class io2 {

    public io2(fo2 manager, Context context) {
    }
}
