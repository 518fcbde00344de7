package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its registry: the client broker and the flag reader, which reads each flag's own value.
 */
public final class AdsRegistry {
    public static final AdsRegistry INSTANCE = new AdsRegistry();
    public final ClientBroker clientBroker = new ClientBroker();
    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T read(Flag<T> flag) {
            return flag.value;
        }
    }
}
