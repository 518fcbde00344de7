package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the older ad SDK's banner view (the ad service is not served): the same empty
 * banner, which also logs being resumed.
 */
public final class AdView extends banner.AdView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Only logs, unlike the SDK's AdView, which resumes the ad.
     */
    public void resume() {
        android.util.Log.i("AdView", "banner resumed: " + adUnitId);
    }
}
