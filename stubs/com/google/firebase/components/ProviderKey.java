package com.google.firebase.components;

/**
 * Stand-in for the key of Firebase's dependency cycle check (Firebase is not served): a type and
 * whether it is provided as a set.
 */
public final class ProviderKey {
    public final Qualified type;
    public final boolean set;

    public ProviderKey(Qualified type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProviderKey && ((ProviderKey) o).type.equals(type) && ((ProviderKey) o).set == set;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (set ? 1 : 0);
    }
}
