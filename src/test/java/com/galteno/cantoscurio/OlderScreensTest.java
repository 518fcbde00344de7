/*
 * Tests the list menus, the credits screen and the bird list that leads to the play screen. Each
 * activity is built and started through Robolectric, and the test reads the intent it starts or
 * the result it sets from its shadow. The tap helper copies a user's tap on a list row. The last
 * test drives PlayFragment's static sound player, changes it through onActivityResult, and stops
 * it at the end.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cantoscurio.core.sound.SoundPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import strings.HiddenStrings;

/** The older version's screens. */
public class OlderScreensTest extends AppTest {

    private static void tap(ListView list, int position) {
        // With a null convertView the adapter builds a fresh row; the position also serves as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void mainMenuListsItsItemsAndRunsTheTappedOne() throws Exception {
        MainActivity main = startMain();
        main.actionText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MenuPrincipalActivity menu = Robolectric.buildActivity(MenuPrincipalActivity.class, intent).setup().get();
        ListView list = menu.getListView();
        // The menu has seven rows; of these checks, only row 5 shows the social view, while row 4
        // hides it.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(R.mipmap.baseline_share_black_36, menu.items.get(0).iconRes);
        assertEquals(View.VISIBLE, list.getAdapter().getView(5, null, list).findViewById(R.id.menu_social).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(4, null, list).findViewById(R.id.menu_social).getVisibility());

        // Tapping row 4 opens the credits screen and closes the menu.
        tap(list, 4);
        assertEquals(CreditosActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void choiceMenusReturnTheTappedPosition() {
        MenuItensPlayActivity play = Robolectric.buildActivity(MenuItensPlayActivity.class).setup().get();
        // In both choice menus, the result code is the tapped position, e.g. row 3 gives 3.
        assertEquals(4, play.getListView().getAdapter().getCount());
        tap(play.getListView(), 3);
        assertEquals(3, shadowOf(play).getResultCode());
        assertTrue(play.isFinishing());

        MenuToquesActivity tones = Robolectric.buildActivity(MenuToquesActivity.class).setup().get();
        assertEquals(4, tones.getListView().getAdapter().getCount());
        // MenuToquesActivity already holds result code 3 before any tap; tapping row 1 replaces it
        // with 1.
        assertEquals("no tap yet", 3, shadowOf(tones).getResultCode());
        tap(tones.getListView(), 1);
        assertEquals(1, shadowOf(tones).getResultCode());
    }

    @Test
    public void creditsScreenShowsItsPageUnderItsToolbar() {
        CreditosActivity credits = Robolectric.buildActivity(CreditosActivity.class).setup().get();
        assertSame(credits.findViewById(R.id.toolbar), credits.toolbar);
        assertNotNull(shadowOf((WebView) credits.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void birdListOpensThePlayScreenWhichRestartsOnlyForResultOne() throws Exception {
        MainActivity main = startMain();
        // commitNow applies the replacement right away, so the recycler view can be found on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PrincipalFragment()).commitNow();
        RecyclerView birds = main.findViewById(R.id.recycler_view_passaros);
        assertEquals(4, birds.getAdapter().getItemCount());
        assertEquals(1, birds.getItemDecorationCount());
        assertEquals(View.VISIBLE, main.buttonLayout.getVisibility());

        Screens.row(birds, 0).performClick();
        // Playback starts asynchronously, so the test waits up to 3 s for the static player and
        // its thread to exist.
        Screens.settle(() -> PlayFragment.soundPlayer != null && PlayFragment.soundPlayer.playThread != null, 3000);
        assertEquals("Curió", main.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, main.optionsLayout.getVisibility());
        SoundPlayer.PlayThread playing = PlayFragment.soundPlayer.playThread;
        assertTrue(playing.isAlive());

        PlayFragment play = (PlayFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // With request 921, result 2 keeps the running thread. Result RESULT_FIRST_USER, which is
        // 1, starts a new thread whose minutes come from the extra, here 1.
        play.onActivityResult(921, 2, new Intent().putExtra(HiddenStrings.get(97), 1));
        assertSame(playing, PlayFragment.soundPlayer.playThread);
        play.onActivityResult(921, Activity.RESULT_FIRST_USER, new Intent().putExtra(HiddenStrings.get(97), 1));
        assertNotSame(playing, PlayFragment.soundPlayer.playThread);
        assertEquals(1, PlayFragment.soundPlayer.playThread.minutes);
        // Stopping the player keeps its thread from running on past this test.
        PlayFragment.soundPlayer.stop();
    }
}
