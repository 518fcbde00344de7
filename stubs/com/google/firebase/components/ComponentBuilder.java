package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the builder of Firebase's component description (Firebase is not served).
 */
public final class ComponentBuilder {
    public int type;
    public Object factory;
    private final Set<Qualified> provided = new HashSet<>();
    private final Set<Dependency> dependencies = new HashSet<>();

    ComponentBuilder(Class<?> type) {
        provided.add(new Qualified(type));
    }

    /**
     * Returns nothing in this stub, unlike Firebase's builder, whose add returns the builder for
     * chained calls.
     */
    public void add(Dependency dependency) {
        if (provided.contains(dependency.anInterface)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
    }

    public Component build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(Collections.unmodifiableSet(provided), Collections.unmodifiableSet(dependencies), type, factory);
    }
}
