package c.b.b.b.c;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an object wrapped to be handed to the service.
 */
public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
