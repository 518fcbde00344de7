/*
 * Tests what happens when leaving the play screen: the rating prompt, and the app's own
 * interstitial, which opens after enough ad clicks. It also tests the dialog listeners that write
 * the AVALIACAO table and open the store, and how ClickStats reads its online config. The tests
 * set static fields of ClickStats and ResponseHandler before startMain, and they read
 * WallpaperSetter.ratingVisits to count visits. visit makes one round trip to the play screen, and
 * firstRow reads the table's only row.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galteno.cantoscurio.ads.myinterticial.MeuInterticialPage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.config.ClickStats;
import app.rating.DialogHolder;
import app.rating.RatingCheckListener;
import app.rating.RatingClickListener;
import app.tasks.WallpaperSetter;
import config.ConfigException;
import db.DatabaseHelper;
import handlers.ResponseHandler;
import model.ImageItem;
import prompt.RatingHolder;

/** The rating prompt and the interstitials when leaving the play screen; the app's own interstitial page. */
public class RatingTest extends AppTest {

    private static void visit(MainActivity main) throws Exception {
        // After back, the looper runs for 300 ms so the work done on leaving can finish.
        open(main, R.id.action_global_detailActivityImage, new ImageItem("curio", "Curió"));
        main.onBackPressed();
        Screens.settle(() -> false, 300);
    }

    private static String[] firstRow(MainActivity main) {
        SQLiteDatabase db = new DatabaseHelper(main).getReadableDatabase();
        // The table must hold exactly one row; the method returns its two flags, AVALIOU and
        // NAO_VER_MAIS, as strings.
        try (Cursor cursor = db.rawQuery("SELECT AVALIOU, NAO_VER_MAIS FROM AVALIACAO", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return new String[] {cursor.getString(0), cursor.getString(1)};
        }
    }

    @Test
    public void promptShowsAtTheConfiguredVisit() throws Exception {
        ClickStats.showRating = true;
        // With a total of 2, the first visit creates the row N, N and counts one visit with no
        // dialog. The second visit shows the dialog. A third visit leaves the same dialog as the
        // latest one.
        ClickStats.ratingTotal = 2;
        MainActivity main = startMain();
        visit(main);
        assertEquals("N", firstRow(main)[0]);
        assertEquals("N", firstRow(main)[1]);
        assertEquals(1, WallpaperSetter.ratingVisits);
        assertNull(ShadowDialog.getLatestDialog());

        visit(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.buttonYes));
        visit(main);
        assertEquals("shown only at the exact count", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachControlOfTheDialogActsOnTheTableAndTheStore() throws Exception {
        MainActivity main = startMain();
        WallpaperSetter setter = new WallpaperSetter(main);
        RatingHolder rating = new RatingHolder(setter, 25);
        DialogHolder holder = new DialogHolder();
        // Actions 1 and 2 each dismiss the dialog; a fresh dialog is shown before each click so
        // that each one has something to dismiss.
        for (int action : new int[] {1, 2}) {
            holder.dialog = new AlertDialog.Builder(main).create();
            holder.dialog.show();
            new RatingClickListener(holder, rating, action).onClick(null);
            assertFalse(holder.dialog.isShowing());
        }
        CheckBox box = new CheckBox(main);
        holder.dialog.show();
        // Checking the box writes S to NAO_VER_MAIS and dismisses the dialog.
        new RatingCheckListener(holder, rating).onCheckedChanged(box, true);
        assertEquals("S", firstRow(main)[1]);
        assertFalse(holder.dialog.isShowing());

        holder.dialog.show();
        // Action 0 sets AVALIOU to S, puts NAO_VER_MAIS back to N, and starts a market intent for
        // the app's package.
        new RatingClickListener(holder, rating, 0).onClick(null);
        assertEquals("S", firstRow(main)[0]);
        assertEquals("N", firstRow(main)[1]);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.galteno.cantoscurio", store.getDataString());

        // After this call, starting an activity that nothing resolves throws, so the same action
        // now finds no store and shows msg_no_store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new RatingClickListener(holder, rating, 0).onClick(null);
        Screens.settle(() -> false, 100);
        assertEquals(main.getString(R.string.msg_no_store),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aNullFlagMakesLeavingThrow() throws Exception {
        ClickStats.showRating = true;
        MainActivity main = startMain();
        // A NULL in AVALIOU makes leaving the screen throw NullPointerException, and ratingVisits
        // stays 0.
        new DatabaseHelper(main).getWritableDatabase().execSQL("INSERT INTO AVALIACAO (AVALIOU, NAO_VER_MAIS) VALUES (NULL, 'N')");
        try {
            visit(main);
            fail("the NULL flag is compared");
        } catch (NullPointerException expected) {
            assertEquals(0, WallpaperSetter.ratingVisits);
        }
    }

    @Test
    public void onlineConfigKeepsAbsentKeysAndStopsAtABadEntry() throws Exception {
        // Keys missing from the JSON keep their old values: only the rating total changes, to 7,
        // while the threshold 2 and showRating false stay as they were.
        new ClickStats("{\"total_avaliacao\": 7}");
        assertEquals(7, ClickStats.ratingTotal);
        assertEquals(2, ClickStats.interstitialClickThreshold);
        assertFalse(ClickStats.showRating);
        try {
            // exibir_avaliacao is applied before the array is read. The bare 3 in the array stops
            // the parsing with ConfigException, so only the entry with id "a" is kept.
            new ClickStats("{\"exibir_avaliacao\": true, \"adsIdentifications\": [{\"id\": \"a\"}, 3, {\"id\": \"b\"}]}");
            fail();
        } catch (ConfigException expected) {
            assertTrue(ClickStats.showRating);
            assertEquals(1, ClickStats.identifications.size());
        }
    }

    @Test
    public void ownInterstitialOpensOnLeavingAfterEnoughClicksAndCloses() throws Exception {
        ResponseHandler.interstitial = new JSONObject("{\"html\": \"<p>oi</p>\"}");
        // With an interstitial set and an ad count of 5, leaving the play screen sets
        // interstitialByClicks and starts MeuInterticialPage.
        ClickStats.adCount = 5;
        MainActivity main = startMain();
        visit(main);
        assertTrue(ClickStats.interstitialByClicks);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MeuInterticialPage.class.getName(), intent.getComponent().getClassName());

        MeuInterticialPage page = Robolectric.buildActivity(MeuInterticialPage.class, intent).setup().get();
        WebView web = page.findViewById(R.id.interticial_layout);
        // The page loads its HTML asynchronously, so the test waits up to 5 s. The loaded data
        // must contain "Cantos de Curió", and JavaScript must be on.
        Screens.settle(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Cantos de Curió"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The close control finishes the page.
        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
    }
}
