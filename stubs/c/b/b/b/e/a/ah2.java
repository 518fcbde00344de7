package c.b.b.b.e.a;

import c.b.b.b.a.l;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): carries a full-screen ad's callbacks to the service.
 */
public final class ah2 {
    public final l callback;

    public ah2(l callback) {
        this.callback = callback;
    }
}
