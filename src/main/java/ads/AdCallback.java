/*
 * Receives the native ad loader's result: a loaded ad view replaces whatever the home list's ad
 * container held, and a failure is only logged with its error code.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.galteno.cantoscurio.ui.home.HomeFragment;
import com.google.android.gms.internal.ads.NativeAdLoader;

/**
 * Puts the home list's native ad, once loaded, in the list's ad container.
 */
public final class AdCallback implements NativeAdLoader.Listener {

    public final AppManager appManager;

    public AdCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onAdLoaded(View ad) {
        // The container is looked up before use and then emptied, so it holds only this ad.
        HomeFragment.findAdContainer();
        HomeFragment.adContainer.removeAllViews();
        HomeFragment.adContainer.addView(ad);
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // On failure the container keeps what it already shows.
        Log.i("Ads", "no native ad: " + code);
    }
}
