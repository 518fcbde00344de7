package C3;

import java.util.Set;

/**
 * Stand-in for Firebase's component description (Firebase is not served): the types it provides
 * (b), what it depends on (c), whether it is one member of a set (e != 0) and its factory (g).
 */
public final class c_2 {
    public final Set<w_2> b;
    public final Set<l_2> c;
    public final int e;
    public final Object g;

    c_2(Set<w_2> provided, Set<l_2> dependencies, int kind, Object factory) {
        b = provided;
        c = dependencies;
        e = kind;
        g = factory;
    }

    public static b_2 b(Class<?> type) {
        return new b_2(type);
    }

    @Override
    public String toString() {
        return "Component<" + b + ">{" + e + ", deps=" + c + "}";
    }
}
