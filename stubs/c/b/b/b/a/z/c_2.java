package c.b.b.b.a.z;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the listener of its initialisation.
 */
public interface c_2 {
    void a(b_2 initializationStatus);
}
