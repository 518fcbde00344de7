package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): a request configuration handed to the service.
 */
public final class RequestConfigurationParcel {
    public RequestConfigurationParcel(RequestConfiguration configuration) {
    }
}
