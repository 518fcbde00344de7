package com.google.firebase.components;

/**
 * Stand-in for Firebase's component dependency (Firebase is not served): the type, how it is
 * needed (0 optional, 1 required, 2 the whole set) and how it is injected (0 directly).
 */
public final class Dependency {
    /**
     * No equals, unlike Firebase's Dependency: sets keep duplicates.
     */
    public final Qualified anInterface;
    public final int type;
    public final int injection;

    public Dependency(Qualified anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(new Qualified(type), 1, 0);
    }

    @Override
    public String toString() {
        return "Dependency{" + anInterface + ", " + type + ", " + injection + "}";
    }
}
