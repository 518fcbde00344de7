package C3;

/**
 * Stand-in for Firebase's component dependency (Firebase is not served): the type (a), how it is
 * needed (b: 0 optional, 1 required, 2 the whole set) and how it is injected (c: 0 directly).
 */
public final class l_2 {
    public final w_2 a;
    public final int b;
    public final int c;

    public l_2(w_2 type, int kind, int injection) {
        a = type;
        b = kind;
        c = injection;
    }

    public static l_2 b(Class<?> type) {
        return new l_2(new w_2(type), 1, 0);
    }

    @Override
    public String toString() {
        return "Dependency{" + a + ", " + b + ", " + c + "}";
    }
}
