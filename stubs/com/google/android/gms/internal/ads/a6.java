package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's native ad loader (not served). It answers as a service with no
 * ads to give: c(context) tells the listener in b.s that no ad was loaded.
 */
public final class a6 {

    public final Options b = new Options();

    public void c(Context context) {
        Log.i("Ads", "native ad requested: no ad to give");
        if (b.s != null) {
            b.s.onAdFailedToLoad(3);
        }
    }

    public static final class Options {
        public Listener s;
    }

    public interface Listener {
        void onAdLoaded(View ad);

        void onAdFailedToLoad(int code);
    }
}
