package com.google.firebase.platforminfo;

/**
 * Stand-in for Firebase's library version entry (Firebase is not served): a name and a version.
 */
public final class LibraryVersion {

    /**
     * Keeps neither value, unlike Firebase's LibraryVersion, which holds both.
     */
    public LibraryVersion(String name, String version) {
    }
}
