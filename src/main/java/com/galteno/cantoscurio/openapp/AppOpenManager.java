package com.galteno.cantoscurio.openapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.b.b.b.a.e_2;
import c.b.b.b.a.l;
import c.b.b.b.a.n;
import c.b.b.b.a.u.a_2;
import c.b.b.b.c.b_2;
import c.b.b.b.e.a.ah2;
import c.b.b.b.e.a.co2;
import c.b.b.b.e.a.hl2;
import c.b.b.b.e.a.il2;
import c.b.b.b.e.a.jh2;
import c.b.b.b.e.a.lm2;
import c.b.b.b.e.a.nb;
import c.b.b.b.e.a.nl2;
import c.b.b.b.e.a.vl2;
import c.b.b.b.e.a.wk2;
import c.b.b.b.e.a.yg2;
import c.b.b.b.e.a.yk2;

import java.util.Date;
import java.util.Objects;

/**
 * Loads an app open ad whenever the process comes to the foreground and shows it over the activity
 * last started or resumed.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final MyOpenApplication application;
    public Activity currentActivity;
    /**
     * Static, so it is shared by every instance and stays set until the dismiss callback clears
     * it.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyOpenApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the lifecycle of the whole process
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /** Request an ad  */
    public void loadAd() {

        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Keeps a loaded but unshown ad from being replaced by a second request on every
            // foreground.
            return;
        }

        loadCallback = new a_2.a_3() {
            @Override
            public void b(a_2 ad) {
                // Storing the ad is what makes isAdAvailable true; a failed load leaves appOpenAd
                // null, so the next onStart retries.
                AppOpenManager.this.appOpenAd = ad;
                new Date().getTime();
            }

            @Override
            public void a(n loadAdError) {

            }
        };
        e_2 request = new e_2.a_2().a();

        // The same checks run before the request is built, so a null argument fails here rather
        // than inside the remote call.
        Objects.requireNonNull(application, "Context cannot be null.");
        Objects.requireNonNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
        Objects.requireNonNull(request, "AdRequest cannot be null.");
        co2 requestData = request.a;
        nb adapterCreator = new nb();
        try {
            yk2 adSize = yk2.g();
            il2 clientBroker = vl2.j.b;
            // The created manager is a remote binder, so each call below can throw
            // RemoteException, which is logged and leaves no ad loaded.
            lm2 adManager = (lm2) new nl2(clientBroker, application, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator).b(application, false);
            // The listener is attached before the request is sent so the load result cannot arrive
            // with no one to receive it.
            adManager.s6(new hl2(1));
            adManager.V3(new yg2(loadCallback));
            adManager.S4(wk2.a(application, requestData));
        } catch (RemoteException e) {
            c.b.b.b.b.l.e_2.j3("#007 Could not call remote method.", e);
        }
    }


    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            l fullScreenContentCallback =
                    new l() {
                        @Override
                        public void a() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            // Cleared only when the ad is dismissed; a failed show leaves both the
                            // flag and the ad as they were.
                            isShowingAd = false;

                            // Starts the next load right after dismissal so an ad is ready for the
                            // next foreground.
                            loadAd();
                        }

                        @Override
                        public void b(c.b.b.b.a.a_2 adError) {

                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            isShowingAd = true;
                        }
                    };
            // Shows over currentActivity, which is null after any activity is destroyed until
            // another one starts or resumes.
            jh2 ad = (jh2) appOpenAd;
            try {
                ad.a.a6(new b_2<>(currentActivity), new ah2(fullScreenContentCallback));
            } catch (RemoteException e) {
                c.b.b.b.b.l.e_2.j3("#007 Could not call remote method.", e);
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
        }
    }

    /** Check if ad exists and can be shown.  */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * LifecycleObserver method that shows the loaded app open ad when the app moves to foreground,
     * and loads one when there is none.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        loadAd();

        Log.d("AppOpenManager", "onStart");
    }


    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroyed activity, not only the current one, so a stale Activity is
        // never held.
        currentActivity = null;
    }
}
