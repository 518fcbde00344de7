package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the initialiser handed to the manager.
 */
public final class SdkInitializer {
    public SdkInitializer(MobileAdsSettingManager manager, Context context) {
    }
}
