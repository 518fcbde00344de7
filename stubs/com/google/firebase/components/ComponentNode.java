package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a node of Firebase's dependency cycle check (Firebase is not served): the
 * component, what it depends on and what depends on it.
 */
public final class ComponentNode {
    public final Component component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
