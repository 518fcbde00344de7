package ads;

import android.app.Application;

import com.google.android.gms.internal.ads.NativeAdLoader;

/**
 * The app's ads: its application and the loader of the home list's native ad.
 */
public final class AppManager {

    public final Application application;
    public NativeAdLoader adLoader;

    public AppManager(Application application) {
        this.application = application;
        // Made with the manager, so a loader exists from the start.
        this.adLoader = new NativeAdLoader();
    }
}
