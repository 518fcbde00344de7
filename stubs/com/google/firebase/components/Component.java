package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's component description (Firebase is not served): the types it provides,
 * what it depends on, whether it is one member of a set (type != 0) and its factory.
 */
public final class Component {
    public final Set<Qualified> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int type;
    public final Object factory;

    Component(Set<Qualified> providedInterfaces, Set<Dependency> dependencies, int type, Object factory) {
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static ComponentBuilder builder(Class<?> type) {
        return new ComponentBuilder(type);
    }

    @Override
    public String toString() {
        return "Component<" + providedInterfaces + ">{" + type + ", deps=" + dependencies + "}";
    }
}
