package com.google.firebase.components;

/**
 * Stand-in for Firebase's qualified type (Firebase is not served): a type, equal by its class.
 */
public final class Qualified {
    public final Class<?> type;

    public Qualified(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified) o).type.equals(type);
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
