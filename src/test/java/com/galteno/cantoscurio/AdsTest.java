/*
 * Checks the ad pieces inside the running app. It covers the application's one-time start of the
 * ad settings, the app-open manager's cycle of request, show and reload as foregrounds arrive, the
 * generated lifecycle adapter's once-per-logger dispatch, and the home list's native-ad branch.
 * Each test starts from AppTest's fresh state. It then sets static fields of the ad classes by
 * hand before acting, so those resets must come before the call they prepare.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleRegistry;

import com.galteno.cantoscurio.ads.openapp.MyOpenApplication;
import com.galteno.cantoscurio.openapp.AppOpenManager;
import com.galteno.cantoscurio.openapp.AppOpenManager_LifecycleAdapter;
import com.galteno.cantoscurio.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.AdCallback;
import adsclient.AdsSettingManager;
import com.google.android.gms.internal.ads.AppOpenAdManager;
import com.google.android.gms.internal.ads.LoadedAppOpenAd;

/** The ad service's start-up, the native ad of the home list, the app-open ad. */
public class AdsTest extends AppTest {

    @Test
    public void applicationStartsTheAdServiceOnceAndQueuesLaterListeners() {
        // Robolectric creates the application before the test, so its onCreate has already run
        // once; these asserts read what that first start left.
        MyOpenApplication app = (MyOpenApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyOpenApplication.appManager.application);
        AdsSettingManager settings = AdsSettingManager.getInstance();
        assertTrue(settings.initialized);
        assertNotNull("the older app-open manager was joined", com.galteno.cantoscurio.openapp.MyOpenApplication.appOpenManager);

        // Puts the settings back into "start in progress", so the second onCreate must queue its
        // listener instead of starting again. One queued listener and initialized still false show
        // no second start ran.
        settings.initialized = false;
        settings.initializing = true;
        app.onCreate();
        assertEquals(1, settings.listeners.size());
        assertFalse(settings.initialized);
    }

    @Test
    public void appOpenAdIsRequestedOnForegroundShownOnTheNextAndReloadedWhenDismissed() {
        AppOpenManager manager = com.galteno.cantoscurio.openapp.MyOpenApplication.appOpenManager;
        // Clears the held ad, the showing flag and the request counter, so the counts below start
        // at zero whatever earlier tests did.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenAdManager.requests = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A registry created unsafe, so no main-thread check applies, plays the process lifecycle.
        // Adding the manager and moving to ON_START calls its onStart as a foreground would.
        LifecycleRegistry process = LifecycleRegistry.createUnsafe(() -> null);
        process.addObserver(manager);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(1, AppOpenAdManager.requests);
        assertTrue(manager.isAdAvailable());
        assertFalse("none was loaded to show yet", AppOpenManager.isShowingAd);
        assertSame(main, manager.currentActivity);
        // Second foreground with an ad held: the ad is shown instead of another being requested,
        // so the counter stays at 1.
        manager.onStart();
        assertEquals("a loaded ad is kept", 1, AppOpenAdManager.requests);
        assertTrue("and shown on the next foreground", AppOpenManager.isShowingAd);
        LoadedAppOpenAd shown = (LoadedAppOpenAd) manager.appOpenAd;
        // Dismissing the shown ad through its full-screen callback clears the showing flag and
        // requests again. That is why the count reaches 2 and a different ad object is held.
        shown.remote.shown.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals(2, AppOpenAdManager.requests);
        assertTrue(manager.appOpenAd != shown && manager.isAdAvailable());
    }

    @Test
    public void lifecycleAdapterDispatchesOnStartOnlyOncePerLogger() {
        // A one-element array lets the anonymous subclass count calls from inside its override.
        int[] starts = {0};
        AppOpenManager counting = new AppOpenManager((MyOpenApplication) RuntimeEnvironment.getApplication()) {
            @Override
            public void onStart() {
                starts[0]++;
            }
        };
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(counting);
        MethodCallsLogger logger = new MethodCallsLogger();
        int before = starts[0];
        // The same logger sees two ON_START calls: it records the first and refuses the second.
        // The call passing true and the ON_STOP call add no start either, so after these four
        // calls the count is 1.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, null);
        assertEquals(1, starts[0] - before);
        // Without a logger there is nothing to check against, so this ON_START runs onStart again.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(2, starts[0] - before);
    }

    @Test
    public void homeListLoadsTheNativeAdOnceElseFindsItsContainer() throws Exception {
        startMain();
        assertTrue(MyOpenApplication.appManager.adLoader.options.listener instanceof AdCallback);
        assertNull("the loader had no ad to give", HomeFragment.adContainer);

        // Clearing the flag and the loader sends the next start down the other branch, where the
        // fragment takes its ad container from its root layout.
        HomeFragment.adsInitialized = false;
        MyOpenApplication.appManager.adLoader = null;
        startMain();
        assertSame(HomeFragment.rootLayout.findViewById(R.id.ad_container), HomeFragment.adContainer);
    }
}
