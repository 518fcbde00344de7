package C3;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a node of Firebase's dependency cycle check (Firebase is not served): the
 * component (a), what it depends on (b) and what depends on it (c).
 */
public final class j {
    public final c_2 a;
    public final Set<j> b = new HashSet<>();
    public final Set<j> c = new HashSet<>();

    public j(c_2 component) {
        a = component;
    }
}
