package c.b.b.b.e.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): a flag and its value.
 */
public final class p<T> {
    public final T value;

    public p(T value) {
        this.value = value;
    }
}
