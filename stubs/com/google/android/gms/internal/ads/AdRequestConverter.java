package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): turns a request's data into what is sent.
 */
public final class AdRequestConverter {
    public static AdRequestData convert(Context context, AdRequestData requestData) {
        return requestData;
    }
}
