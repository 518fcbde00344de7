package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestData;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an ad request (data holds its data), made by its Builder.
 */
public final class AdRequest {
    public final AdRequestData data = new AdRequestData();

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
