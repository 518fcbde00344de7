package C3;

/**
 * Stand-in for Firebase's qualified type (Firebase is not served): a type, equal by its class.
 */
public final class w_2 {
    public final Class<?> type;

    public w_2(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && ((w_2) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
