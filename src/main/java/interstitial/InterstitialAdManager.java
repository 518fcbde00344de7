package interstitial;

import android.app.Activity;
import android.content.Intent;

import com.galteno.cantoscurio.ads.myinterticial.MeuInterticialPage;

import handlers.ResponseHandler;
import mobileads.InterstitialAd;

/**
 * The app's interstitial: an ad of the ad service when it has one, else the app's own page
 * (MeuInterticialPage) when the server's interstitial was fetched at start.
 */
public final class InterstitialAdManager {

    public final Activity activity;
    public InterstitialAd ad;
    public boolean ownPage;

    /**
     * The index is not used.
     */
    public InterstitialAdManager(Activity activity, int index) {
        this.activity = activity;
    }

    public void load(String adUnitId) {
        ad = InterstitialAd.load(activity, adUnitId);
        // The app's own page is used only when no ad loaded and the server's interstitial was
        // fetched.
        ownPage = ad == null && ResponseHandler.interstitial != null;
    }

    public boolean isLoaded() {
        return ad != null || ownPage;
    }

    public void show() {
        if (ad != null) {
            ad.show(activity);
        } else if (ownPage) {
            activity.startActivity(new Intent(activity, MeuInterticialPage.class));
        }
        // Both are cleared after showing, so each load allows one show and isLoaded stays false
        // until the next load.
        ad = null;
        ownPage = false;
    }
}
