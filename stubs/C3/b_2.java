package C3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the builder of Firebase's component description (Firebase is not served).
 */
public final class b_2 {
    public int c;
    public Object g;
    private final Set<w_2> provided = new HashSet<>();
    private final Set<l_2> dependencies = new HashSet<>();

    b_2(Class<?> type) {
        provided.add(new w_2(type));
    }

    public void a(l_2 dependency) {
        if (provided.contains(dependency.a)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
    }

    public c_2 b() {
        if (g == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new c_2(Collections.unmodifiableSet(provided), Collections.unmodifiableSet(dependencies), c, g);
    }
}
