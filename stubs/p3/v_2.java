package p3;

/**
 * Stand-in for Firebase's reader of a library version from a context (Firebase is not served).
 */
public interface v_2 {
    String a(Object context);
}
