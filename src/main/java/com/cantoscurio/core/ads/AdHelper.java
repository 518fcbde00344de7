package com.cantoscurio.core.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import c.b.b.b.a.h_2;
import mobileads.AdRequestConfig;
import mobileads.InterstitialAd;

/**
 * The older screens' ads: a banner put in a container, resumed with its screen, and an
 * interstitial loaded for later.
 */
public final class AdHelper {

    public static h_2 createAdView(String adUnitId, Activity activity, FrameLayout container) {
        h_2 adView = new h_2(activity);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        adView.loadAd(new AdRequestConfig());
        return adView;
    }

    public static void resumeAdView(h_2 adView, Activity activity) {
        if (adView != null) {
            adView.resume();
        }
    }

    public void loadAd(Activity activity, String adUnitId) {
        InterstitialAd.load(activity, adUnitId);
    }
}
