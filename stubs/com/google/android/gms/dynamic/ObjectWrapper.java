package com.google.android.gms.dynamic;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an object wrapped to be handed to the service.
 */
public final class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T object) {
        wrapped = object;
    }
}
