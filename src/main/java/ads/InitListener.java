package ads;

import android.util.Log;

/**
 * Hears the end of the ad service's initialisation.
 */
public final class InitListener {

    /**
     * Only logs the status; nothing here waits for it.
     */
    public void onInitializationComplete(String status) {
        Log.i("Ads", "ad service " + status);
    }
}
