package c.b.b.b.e.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its creator of mediation adapters; there are none.
 */
public final class nb {
}
