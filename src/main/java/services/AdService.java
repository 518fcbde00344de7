package services;

import android.app.Activity;
import android.util.Log;

import banner.AdView;
import mobileads.AdRequestConfig;

/**
 * The app's banner service: started once per process, it loads banners into ad views.
 */
public final class AdService {

    public static AdService instance;

    /**
     * Synchronized so that two start-up threads create only one instance.
     */
    public static synchronized void start() {
        if (instance == null) {
            instance = new AdService();
            Log.i("AdService", "started");
        }
    }

    /**
     * activity is not used.
     */
    public static void loadBanner(AdView adView, Activity activity) {
        adView.loadAd(new AdRequestConfig());
    }
}
