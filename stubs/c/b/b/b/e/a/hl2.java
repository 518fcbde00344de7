package c.b.b.b.e.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the orientation of an app-open ad.
 */
public final class hl2 {

    public hl2(int orientation) {
    }
}
