package com.google.firebase.platforminfo;

/**
 * Stand-in for Firebase's reader of a library version from a context (Firebase is not served).
 */
public interface VersionExtractor {
    String extract(Object context);
}
