/*
 * Checks the credits screen opened from the navigation drawer. Online it loads the server's page
 * with caching off; with no network it loads the page in the app's assets. When the layout lacks
 * the web view, creating the view fails with a NullPointerException. credits performs the drawer
 * action, waits, and checks the current fragment before returning the web view.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import settings.ServerSettings;
import com.galteno.cantoscurio.ui.creditos.CreditosFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

/** The credits page. */
public class CreditsTest extends AppTest {

    private static WebView credits(MainActivity main) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_creditos, 0);
        Screens.settle(() -> false, 200);
        assertTrue(PlayTest.current(main) instanceof CreditosFragment);
        return main.findViewById(R.id.web_view);
    }

    @Test
    public void drawerOpensTheServersCreditsPage() throws Exception {
        WebView web = credits(startMain());
        assertEquals(ServerSettings.baseUrl + "/cantoscurio/creditos.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
    }

    @Test
    public void withoutANetworkTheBundledPageLoads() throws Exception {
        MainActivity main = startMain();
        // Clearing the active network before the drawer action makes the fragment choose the
        // bundled asset page.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/creditos.html", shadowOf(credits(main)).getLastLoadedUrl());
    }

    @Test
    public void aLayoutWithoutTheWebViewIsRefused() throws Exception {
        MainActivity main = startMain();
        credits(main);
        CreditosFragment fragment = (CreditosFragment) PlayTest.current(main);
        // Every inflation this inflater does yields an empty ConstraintLayout. Cloning returns the
        // same inflater, so the fragment keeps using it.
        LayoutInflater empty = new LayoutInflater(main) {
            @Override
            public LayoutInflater cloneInContext(Context context) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attach) {
                return new ConstraintLayout(main);
            }
        };
        try {
            fragment.onCreateView(empty, null, null);
            fail();
        } catch (NullPointerException expected) {
            // The failure's message ends with the id it looked for, so the test can tell this
            // failure from any other null.
            assertTrue(expected.getMessage().endsWith("id/web_view"));
        }
    }
}
