/*
 * Base of the app's tests. Before each test it resets the static state the tested classes keep to
 * what a fresh process has, starts a new server and grants the notification permission; after each
 * test it stops that server. The statics outlive a single test, so without these resets one test's
 * leftovers would change the next one's result. startMain, list and open are shared helpers for
 * reaching the main screen, its list and a navigation destination.
 */
package com.galteno.cantoscurio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantoscurio.ui.home.HomeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.ItemHolder;
import ads.config.ClickStats;
import app.data.VideoCatalog;
import app.tasks.WallpaperSetter;
import handlers.ResponseHandler;
import navigation.NavigationHelper;
import navigation.PendingNavigation;
import ringtone.RingtoneHelper;
import settings.AppSettings;

/**
 * Base of the app's tests: the server stand-in on a free port, and the app's process-wide state
 * as a fresh start has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HttpServer server;

    @Before
    public void freshStart() throws Exception {
        // These values are the baseline tests compare against, e.g. interstitialClickThreshold
        // stays 2 until a config read sets it, as LaunchTest sees it become 4.
        AppSettings.config = null;
        AppSettings.timerConfig = new AppSettings.TimerConfig();
        VideoCatalog.videos.clear();
        HomeFragment.adsInitialized = false;
        PendingNavigation.pendingAction = 0;
        PendingNavigation.pendingUrl = null;
        ClickStats.showRating = false;
        ClickStats.ratingTotal = 3;
        ClickStats.interstitialClickThreshold = 2;
        ClickStats.adCount = 0;
        ClickStats.interstitialByClicks = false;
        ClickStats.identifications = null;
        WallpaperSetter.ratingVisits = 0;
        ResponseHandler.interstitial = null;
        ItemHolder.current = null;
        RingtoneHelper.type = 1;
        RingtoneHelper.item = null;
        // Tests that stop the server to cause failures assign a new one to this field, so
        // stopServer stops the one still running.
        server = Screens.startServer(true);
        // Granted so the main screen does not stop on a permission request; the test that needs
        // the request denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The main screen, once its list shows. */
    protected MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the adapter rather than for rows, so tests with the server stopped still get
        // the main screen with whatever the list shows.
        Screens.settle(() -> list(main).getAdapter() != null, 10000);
        return main;
    }

    protected static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.messagesRecyclerView);
    }

    /** Opens a destination with the item under "passaro", as the list does. */
    protected static void open(MainActivity main, int action, java.io.Serializable item) throws Exception {
        Bundle arguments = new Bundle();
        arguments.putSerializable("passaro", item);
        // The 200 ms wait lets the navigation and its fragment start before the caller inspects
        // the screen.
        NavigationHelper.findNavController(main).navigate(action, arguments);
        Screens.settle(() -> false, 200);
    }
}
