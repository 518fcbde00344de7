package com.google.firebase.components;

/**
 * Stand-in for Firebase's factory that hands out one fixed instance (Firebase is not served).
 */
public final class InstanceFactory {

    public InstanceFactory(Object instance, int kind) {
    }
}
