package c.b.b.b.e.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the initialisation status when initialising is unavailable.
 */
public final class ko2 {

    public ko2(fo2 manager) {
    }
}
