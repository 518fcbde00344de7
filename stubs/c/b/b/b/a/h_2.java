package c.b.b.b.a;

import android.content.Context;

import banner.AdView;

/**
 * Stand-in for the older ad SDK's banner view (the ad service is not served): the same empty
 * banner, which also logs being resumed.
 */
public final class h_2 extends AdView {

    public h_2(Context context) {
        super(context);
    }

    public void resume() {
        android.util.Log.i("AdView", "banner resumed: " + adUnitId);
    }
}
