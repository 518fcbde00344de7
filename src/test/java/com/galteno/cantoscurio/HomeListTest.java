/*
 * Exercises the home list. It checks what the server and the bundled data fill it with, and which
 * destination a tapped row opens. It also covers how a video row binds with and without a network,
 * the error dialog's retry, the one-shot pending URL, and the notification permission request.
 * home reaches the HomeFragment as the first child of the primary navigation fragment, which is
 * the navigation host.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.cantoscurio.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import ads.config.ClickStats;
import app.adapter.BirdAdapter;
import app.adapter.ItemViewHolder;
import model.ImageItem;
import model.VideoItem;
import navigation.NavigationHelper;
import navigation.PendingNavigation;

/** The home list. */
public class HomeListTest extends AppTest {

    private static HomeFragment home(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (HomeFragment) host.getChildFragmentManager().getFragments().get(0);
    }


    @Test
    public void listShowsBirdsAndVideosAndOpensTheTappedOne() throws Exception {
        MainActivity main = startMain();
        ArrayList items = ((BirdAdapter) list(main).getAdapter()).items;
        // Six rows: the four bundled birds, which the server-down test below sees alone, and two
        // more from the server, the fifth being a video.
        assertEquals(6, items.size());
        assertEquals("Curió", ((ImageItem) items.get(0)).title);
        assertEquals("curio_cantando", ((VideoItem) items.get(4)).id);
        assertEquals(View.VISIBLE, main.buttonLayout.getVisibility());

        // Tapping a bird row opens the image detail with the item under "passaro" and counts one
        // ad click. The video row at position 4 opens the other detail destination.
        Screens.row(list(main), 0).performClick();
        Screens.settle(() -> false, 200);
        assertEquals(R.id.detailActivityImage, NavigationHelper.findNavController(main).getCurrentDestination().getId());
        assertEquals("curio", ((ImageItem) NavigationHelper.findNavController(main).getCurrentBackStackEntry()
                .getArguments().getSerializable("passaro")).resourceName);
        assertEquals(1, ClickStats.adCount);

        main.onBackPressed();
        // Going back recreates the list, so both its view and adapter must exist again before a
        // row is clicked.
        Screens.settle(() -> list(main) != null && list(main).getAdapter() != null, 5000);
        Screens.row(list(main), 4).performClick();
        Screens.settle(() -> false, 200);
        assertEquals(R.id.detailActivity, NavigationHelper.findNavController(main).getCurrentDestination().getId());
    }

    @Test
    public void aNullListHasNoRows() throws Exception {
        MainActivity main = startMain();
        // A null item list counts as zero rows instead of throwing.
        assertEquals(0, new BirdAdapter(null, main, null, home(main)).getItemCount());
    }

    @Test
    public void videoRowShowsNoPreviewWithoutANetwork() throws Exception {
        MainActivity main = startMain();
        BirdAdapter adapter = (BirdAdapter) list(main).getAdapter();
        // Holders are built and bound by hand, so the same video item can be bound before and
        // after the network goes inactive.
        ItemViewHolder holder = (ItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.bindItem((VideoItem) adapter.items.get(4), holder, 4);
        assertTrue("with a network the preview opens the video", holder.primaryImage.hasOnClickListeners());

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        ItemViewHolder offline = (ItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.bindItem((VideoItem) adapter.items.get(4), offline, 4);
        assertFalse(offline.primaryImage.hasOnClickListeners());
        // This holder was never attached to the list, so it has no adapter position. Clicking it
        // opens nothing and counts no ad.
        offline.containerLayout.performClick();
        assertEquals("a row with no position opens nothing", 0, ClickStats.adCount);
    }

    @Test
    public void errorDialogRetriesTheList() throws Exception {
        // With the server stopped, the list still shows the bundled birds and an error dialog
        // appears.
        server.stop(0);
        MainActivity main = startMain();
        assertEquals("only the birds", 4, list(main).getAdapter().getItemCount());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.msg_list_error), shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());

        // The new server goes into the field so stopServer stops it. The neutral button then
        // retries and closes the dialog.
        server = Screens.startServer(true);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.settle(() -> list(main).getAdapter().getItemCount() == 6, 10000);
        assertEquals(6, list(main).getAdapter().getItemCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pendingUrlOpensTheBrowserOnceAndActionThreeClears() throws Exception {
        // Action 4 with a URL, as the splash leaves them for a notification request, makes the
        // home list open the URL in a browser and clear both values.
        PendingNavigation.pendingAction = 4;
        PendingNavigation.pendingUrl = "http://example.org/novidade";
        MainActivity main = startMain();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/novidade", browser.getDataString());
        assertEquals(0, PendingNavigation.pendingAction);
        assertNull(PendingNavigation.pendingUrl);

        // Action 3 clears the pending values without starting anything.
        PendingNavigation.pendingAction = 3;
        PendingNavigation.pendingUrl = "http://example.org/outra";
        home(main).onStart();
        assertEquals(0, PendingNavigation.pendingAction);
        assertNull(PendingNavigation.pendingUrl);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void asksForTheNotificationPermissionWhenMissing() throws Exception {
        // Denied here after AppTest granted it, so starting the main screen must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = startMain();
        assertEquals(7712, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
