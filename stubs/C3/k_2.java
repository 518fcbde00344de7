package C3;

/**
 * Stand-in for the key of Firebase's dependency cycle check (Firebase is not served): a type and
 * whether it is provided as a set.
 */
public final class k_2 {
    public final w_2 type;
    public final boolean set;

    public k_2(w_2 type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).type.equals(type) && ((k_2) o).set == set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}
