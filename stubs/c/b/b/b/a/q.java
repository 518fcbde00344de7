package c.b.b.b.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the request configuration; -1 in a and b means none was set.
 */
public final class q {
    public int a = -1;
    public int b = -1;
}
