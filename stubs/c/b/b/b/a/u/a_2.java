package c.b.b.b.a.u;

import c.b.b.b.a.n;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an app-open ad, and a_3, the callback of its load (b loaded, a failed).
 */
public abstract class a_2 {

    public abstract static class a_3 {
        public abstract void b(a_2 ad);

        public abstract void a(n loadAdError);
    }
}
