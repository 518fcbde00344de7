package c.b.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the initialiser handed to the manager.
 */
public final class io2 {
    public final fo2 manager;
    public final Context context;

    public io2(fo2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
