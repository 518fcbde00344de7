/*
 * Checks the splash and what it passes on to the main screen. It covers the server fetches the
 * splash makes, the activity it starts, and how it parses the request extras into its flags and
 * the pending navigation. It also checks that a failed fetch does not stop it. splash builds the
 * splash and waits up to 3 seconds for both the interstitial and the online config. That wait just
 * runs out when the server is down. It then moves the clock 6 seconds so the splash moves on.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import settings.ServerSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.config.ClickStats;
import handlers.ResponseHandler;
import navigation.NavigationHelper;
import navigation.PendingNavigation;

/** The splash and the main screen. */
public class LaunchTest extends AppTest {

    private SplashScreen splash(Intent intent) throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        Screens.settle(() -> ResponseHandler.interstitial != null && ClickStats.showRating, 3000);
        Screens.advance(Duration.ofSeconds(6));
        return splash;
    }

    @Test
    public void launchReachesMainScreenWithToolbarAsActionBar() throws Exception {
        SplashScreen splash = splash(new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());
        assertNotNull("the server's interstitial was fetched", ResponseHandler.interstitial);
        assertTrue("online.json was read", ClickStats.showRating);
        // The config read moves the click threshold from AppTest's 2 to the server's 4.
        assertEquals(4, ClickStats.interstitialClickThreshold);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertSame(main.findViewById(R.id.toolbar), main.toolbar);
        assertNotNull(main.getSupportActionBar());
        // The main screen's window keeps the display on.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(R.id.nav_home, NavigationHelper.findNavController(main).getCurrentDestination().getId());
    }

    @Test
    public void notificationRequestIsHandedToTheHomeList() throws Exception {
        // A requestCode extra of "4" sets the fourth flag and passes action 4 and the URL into the
        // pending navigation the home list reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("requestCode", "4").putExtra("requestIntentText", "http://example.org/x");
        SplashScreen splash = splash(intent);
        assertTrue(splash.fourthRequest);
        assertEquals(4, PendingNavigation.pendingAction);
        assertEquals("http://example.org/x", PendingNavigation.pendingUrl);
    }

    @Test
    public void missingRequestCodeLeavesTheFlagsUnset() throws Exception {
        // With no requestCode extra the code stays 0 and no flag is set. The text is still kept
        // and the splash still starts the next screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("requestIntentText", "texto");
        SplashScreen splash = splash(intent);
        assertEquals(0, splash.requestCode);
        assertFalse(splash.firstRequest || splash.secondRequest || splash.thirdRequest || splash.fourthRequest);
        assertEquals("texto", splash.requestText);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedConfigFetchDoesNotStopTheSplash() throws Exception {
        // With the server stopped both fetches fail. showRating stays at AppTest's false, yet
        // MainActivity is still started.
        server.stop(0);
        SplashScreen splash = splash(new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
        assertFalse(ClickStats.showRating);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        server = Screens.startServer(true);
        // The restarted server takes the field, so stopServer stops it, and the base URL still
        // points at the loopback server.
        assertTrue(ServerSettings.baseUrl.startsWith("http://127.0.0.1:"));
    }
}
