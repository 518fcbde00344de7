package mobileads;

import android.util.Log;

/**
 * Stand-in for the ad service's banner (not served): it logs being paused, resumed and destroyed.
 */
public class BannerAd {

    public void pause() {
        Log.i("BannerAd", "pause");
    }

    public void resume() {
        Log.i("BannerAd", "resume");
    }

    public void destroy() {
        Log.i("BannerAd", "destroy");
    }
}
