package banner;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view: an empty view that keeps its ad unit and logs the
 * requests made to it. The ad service has no ads to give, so nothing is ever shown in it.
 */
public class AdView extends FrameLayout {

    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(Object request) {
        Log.i("AdView", "banner requested for " + adUnitId + ": no ad to show");
    }
}
