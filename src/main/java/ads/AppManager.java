package ads;

import android.app.Application;

import com.google.android.gms.internal.ads.a6;

/**
 * The app's ads: its application and the loader of the home list's native ad.
 */
public final class AppManager {

    public final Application application;
    public a6 adLoader;

    public AppManager(Application application) {
        this.application = application;
        this.adLoader = new a6();
    }
}
