package mobileads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's interstitial ad (not served). It answers as a service with no
 * ads to give: load returns no ad.
 */
public final class InterstitialAd {

    public static InterstitialAd load(Context context, String adUnitId) {
        Log.i("Ads", "interstitial requested for " + adUnitId + ": no ad to give");
        return null;
    }

    public void show(Activity activity) {
    }
}
