/*
 * Shows app-open ads whenever the process comes to the foreground and keeps one ad loaded ahead of
 * time. The generated lifecycle adapter delivers ON_START to onStart, which shows the cached ad
 * and then requests another. Activity callbacks track the activity the ad is shown over. The load
 * callback fills appOpenAd, and dismissing the shown ad clears it, resets the static showing flag
 * and starts the next load. The load goes through the ads SDK's internal app-open manager for one
 * fixed ad unit.
 */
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdsRegistry;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackAdapter;
import com.google.android.gms.internal.ads.AppOpenAdManager;
import com.google.android.gms.internal.ads.AppOpenAdManagerFactory;
import com.google.android.gms.internal.ads.AppOpenAdSize;
import com.google.android.gms.internal.ads.AppOpenOrientation;
import com.google.android.gms.internal.ads.ClientBroker;
import com.google.android.gms.internal.ads.FullScreenContentCallbackAdapter;
import com.google.android.gms.internal.ads.LoadedAppOpenAd;
import com.google.android.gms.internal.ads.MediationAdapterCreator;

import adsutil.AdsLog;

import java.util.Date;
import java.util.Objects;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Holds at most one loaded ad; non-null means an ad is ready, and only dismissal of the shown
     * ad clears it.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyOpenApplication application;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it; it turns true when full-screen content appears and
     * false on dismissal.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyOpenApplication myApplication) {
        this.application = myApplication;
        // Activity callbacks keep currentActivity on the last started or resumed activity, which
        // showAdIfAvailable shows the ad over.
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the lifecycle of the whole process
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /** Request an ad  */
    public void loadAd() {

        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // Storing the ad here makes isAdAvailable true; a failed load leaves appOpenAd null, so
        // the next onStart requests again.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };
        AdRequest request = new AdRequest.Builder().build();

        // Throws NullPointerException before any remote work if the application or request is
        // null.
        Objects.requireNonNull(application, "Context cannot be null.");
        Objects.requireNonNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
        Objects.requireNonNull(request, "AdRequest cannot be null.");
        AdRequestData requestData = request.data;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        try {
            AppOpenAdSize adSize = AppOpenAdSize.create();
            ClientBroker clientBroker = AdsRegistry.INSTANCE.clientBroker;
            // Builds an app-open ad manager for the fixed ad unit using the SDK's shared client
            // broker; the cast assumes the factory returns that manager type.
            AppOpenAdManager adManager = (AppOpenAdManager) new AppOpenAdManagerFactory(clientBroker, application, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator).create(application, false);
            adManager.setOrientation(new AppOpenOrientation(1));
            // The adapter relays load results to loadCallback, which is the only place appOpenAd
            // is set.
            adManager.setLoadCallback(new AppOpenAdLoadCallbackAdapter(loadCallback));
            adManager.loadAd(AdRequestConverter.convert(application, requestData));
        } catch (RemoteException e) {
            // A remote failure is only logged; no ad is stored, so a later loadAd can try again.
            AdsLog.warn("#007 Could not call remote method.", e);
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

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Reloading right after dismissal keeps an ad ready for the next
                            // return to the foreground.
                            loadAd();
                        }

                        // A failed show leaves appOpenAd set and isShowingAd false, so the same ad
                        // is tried again on the next start.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            isShowingAd = true;
                        }
                    };
            // The stored ad is cast to the loaded implementation so its remote interface can show
            // it over currentActivity, which is null after an activity is destroyed until another
            // starts or resumes.
            LoadedAppOpenAd ad = (LoadedAppOpenAd) appOpenAd;
            try {
                ad.remote.show(new ObjectWrapper<>(currentActivity), new FullScreenContentCallbackAdapter(fullScreenContentCallback));
            } catch (RemoteException e) {
                AdsLog.warn("#007 Could not call remote method.", e);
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
        // The shown ad stays in appOpenAd until it is dismissed, so after a show this loadAd
        // usually returns early, and the refill comes from the dismissal callback; with no ad held
        // it starts a new request.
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
        // Any destroyed activity clears the reference, even if another is still in front; the next
        // start or resume sets it again.
        currentActivity = null;
    }
}
