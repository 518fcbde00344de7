package c.b.b.b.e.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the size of an app-open ad.
 */
public final class yk2 {
    public static yk2 g() {
        return new yk2();
    }
}
