package c.b.b.b.e.a;

import c.b.b.b.a.q;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): a request configuration handed to the service.
 */
public final class e_2 {

    public e_2(q configuration) {
    }
}
