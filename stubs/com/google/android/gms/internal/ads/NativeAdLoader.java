package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's native ad loader (not served). It answers as a service with no
 * ads to give: loadAd(context) tells the listener in options.listener that no ad was loaded.
 */
public final class NativeAdLoader {

    public final Options options = new Options();

    public void loadAd(Context context) {
        Log.i("Ads", "native ad requested: no ad to give");
        if (options.listener != null) {
            options.listener.onAdFailedToLoad(3);
        }
    }

    public static final class Options {
        public Listener listener;
    }

    public interface Listener {
        void onAdLoaded(View ad);

        void onAdFailedToLoad(int code);
    }
}
