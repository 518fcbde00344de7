package com.google.firebase.components;

/**
 * Stand-in for Firebase's factory of a library version read from the context (Firebase is not
 * served): the library's name and what reads its version.
 */
public final class LibraryVersionFactory {

    public LibraryVersionFactory(String name, int kind, Object extractor) {
    }
}
