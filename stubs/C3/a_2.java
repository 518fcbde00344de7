package C3;

/**
 * Stand-in for Firebase's factory that hands out one fixed instance (Firebase is not served).
 */
public final class a_2 {

    public a_2(Object instance, int kind) {
    }
}
