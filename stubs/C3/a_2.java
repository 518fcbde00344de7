package C3;

/**
 * Stand-in for Firebase's factory that hands out one fixed instance (Firebase is not served).
 */
public final class a_2 {
    public final Object instance;
    public final int kind;

    public a_2(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }
}
