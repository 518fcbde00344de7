/*
 * Tests setting the bird's song as ringtone, notification sound or alarm sound, and setting its
 * picture as wallpaper, all starting from the play screen. choose opens the toolbar's sound
 * dialog, picks a radio button by index and confirms it. When the write-settings permission is
 * missing, the test calls onActivityResult with request 3475 itself, setting RingtoneHelper.type
 * and item to choose which result path runs. Results are checked through RingtoneManager, the
 * wallpaper shadow and the dialog or snackbar text.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.tasks.WallpaperSetter;
import model.ImageItem;
import ringtone.RingtoneHelper;

/** A song as ringtone, notification or alarm sound; a picture as wallpaper. */
public class SoundAndWallpaperTest extends AppTest {

    private MainActivity playScreen() throws Exception {
        MainActivity main = startMain();
        open(main, R.id.action_global_detailActivityImage, new ImageItem("curio", "Curió"));
        return main;
    }

    private static Uri song(Context context) {
        // The expected sound URI names the raw resource by its numeric id under the app's package.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.curio);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void choose(MainActivity main, int choice) {
        main.findViewById(R.id.imageViewIconToolbar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.radio_group);
        // choice is a child index in the radio group, e.g. 1 selects the notification sound and 2
        // the alarm.
        group.check(group.getChildAt(choice).getId());
        dialog.findViewById(R.id.button_ok).performClick();
    }

    @Test
    public void chosenKindOfSoundBecomesTheBirdsSong() throws Exception {
        // With AppStart.writeSettings given MODE_ALLOWED, the choice is applied at once and the
        // dialog says "Som definido".
        AppStart.writeSettings(AppOpsManager.MODE_ALLOWED);
        MainActivity main = playScreen();
        choose(main, 1);
        assertEquals(song(main), RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals("Som definido", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void withoutPermissionTheSettingsScreenOpensAndItsResultSetsEachKind() throws Exception {
        AppStart.writeSettings(AppOpsManager.MODE_ERRORED);
        MainActivity main = playScreen();
        // Without permission, choosing the alarm stores type 4 (TYPE_ALARM), starts an activity
        // for result with request 3475, and sets no sound yet.
        choose(main, 2);
        assertEquals(4, RingtoneHelper.type);
        assertEquals(3475, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_ALARM));

        // A cancelled result sets nothing while permission is still missing.
        main.onActivityResult(3475, Activity.RESULT_CANCELED, null);
        assertNull("no permission yet: nothing set", RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_ALARM));

        AppStart.writeSettings(AppOpsManager.MODE_ALLOWED);
        // The labels are indexed by RingtoneManager type: 1 ringtone, 2 notification, 4 alarm, so
        // type 4 gives "Som de alarme adicionado". Indexes 0 and 3 are not used.
        String[] labels = {"", "Toque de chamada", "Som de notificação", "", "Som de alarme"};
        for (int type : new int[] {1, 2, 4}) {
            RingtoneHelper.type = type;
            main.onActivityResult(3475, Activity.RESULT_OK, null);
            assertEquals(song(main), RingtoneManager.getActualDefaultRingtoneUri(main, type));
            assertEquals(labels[type] + " adicionado", message(ShadowDialog.getLatestDialog()));
        }

        // With no item stored, the result gives "Som não encontrado".
        RingtoneHelper.item = null;
        main.onActivityResult(3475, Activity.RESULT_OK, null);
        assertEquals("Som não encontrado", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void pictureBecomesTheWallpaper() throws Exception {
        MainActivity main = playScreen();
        main.findViewById(R.id.action_image).performClick();
        // Confirming the dialog sets the wallpaper asynchronously, so the looper runs for 200 ms
        // before the system wallpaper bitmap and msg_wallpaper_ok are checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Screens.settle(() -> false, 200);
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        TextView banner = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.msg_wallpaper_ok), banner.getText().toString());
    }

    @Test
    public void aPictureThatIsNotABitmapShowsTheError() throws Exception {
        MainActivity main = playScreen();
        new WallpaperSetter(main).setWallpaperFromResource(new ImageItem("curio", "Curió") {
            @Override
            public int getImageResource(Context context) {
                // A framework selector drawable is not a bitmap, so setWallpaperFromResource shows
                // msg_wallpaper_error.
                return android.R.drawable.list_selector_background;
            }
        });
        Screens.settle(() -> false, 100);
        TextView banner = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.msg_wallpaper_error), banner.getText().toString());
    }
}
