package com.google.android.gms.internal.ads;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its client broker; it holds nothing here.
 */
public final class ClientBroker {
}
