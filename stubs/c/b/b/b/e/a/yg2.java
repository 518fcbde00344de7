package c.b.b.b.e.a;

import c.b.b.b.a.u.a_2;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): carries an app-open ad's load callback to the service.
 */
public final class yg2 {
    public final a_2.a_3 callback;

    public yg2(a_2.a_3 callback) {
        this.callback = callback;
    }
}
