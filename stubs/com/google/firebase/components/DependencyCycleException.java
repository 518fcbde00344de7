package com.google.firebase.components;

/**
 * Stand-in for Firebase's dependency cycle error (Firebase is not served).
 */
public final class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(String message) {
        super(message);
    }
}
