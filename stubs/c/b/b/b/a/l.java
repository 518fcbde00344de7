package c.b.b.b.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the callbacks of a full-screen ad: a dismissed, b failed to show, c shown.
 */
public abstract class l {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
