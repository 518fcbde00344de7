package com.cantoscurio.core.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import mobileads.AdRequestConfig;
import mobileads.InterstitialAd;

/**
 * The older screens' ads: a banner put in a container, resumed with its screen, and an
 * interstitial loaded for later.
 */
public final class AdHelper {

    public static AdView createAdView(String adUnitId, Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Added to the container before loading, so it shows as soon as the ad arrives.
        container.addView(adView);
        adView.loadAd(new AdRequestConfig());
        return adView;
    }

    public static void resumeAdView(AdView adView, Activity activity) {
        // A screen without a banner passes null; then nothing is resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    public void loadAd(Activity activity, String adUnitId) {
        // Only loads the ad; showing it is left to a later caller.
        InterstitialAd.load(activity, adUnitId);
    }
}
