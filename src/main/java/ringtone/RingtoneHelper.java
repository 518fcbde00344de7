package ringtone;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.tasks.AppException;
import model.ImageItem;

/**
 * Makes a bird's song the default sound of a kind: type is RingtoneManager's TYPE_RINGTONE (1),
 * TYPE_NOTIFICATION (2) or TYPE_ALARM (4). Writing it needs the write-settings permission;
 * without it the settings screen is opened under request 3475, and MainActivity sets the sound
 * when the user comes back.
 */
public final class RingtoneHelper {

    /**
     * Defaults to the ringtone. Set this before calling apply.
     */
    public static int type = RingtoneManager.TYPE_RINGTONE;
    /** The song waiting to be set. */
    public static ImageItem item;
    /** Whether the last apply set the sound at once. */
    public static boolean done;

    public static void apply(ImageItem song, Activity host) throws AppException {
        // Kept in a static field because setAsDefault reads it, including when the user returns
        // from the settings screen.
        item = song;
        // Cleared first, so finish shows nothing unless this call set the sound.
        done = false;
        if (Settings.System.canWrite(host)) {
            setAsDefault(host, type);
            done = true;
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + host.getPackageName()));
            // The returning screen is matched by request code 3475, so this number and
            // MainActivity's check must agree.
            host.startActivityForResult(intent, 3475);
        }
    }

    public static void setAsDefault(Activity activity, int type) throws AppException {
        // No pending item and no raw resource with that name both give 0 and throw.
        int resId = item == null ? 0 : activity.getResources().getIdentifier(item.resourceName, "raw", activity.getPackageName());
        if (resId == 0) {
            throw new AppException("Som não encontrado");
        }
        Uri sound = Uri.parse("android.resource://" + activity.getPackageName() + "/" + resId);
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, sound);
    }

    /** Tells the user that the sound was set, when apply set it at once. */
    public static void finish(Activity host) {
        if (done) {
            showDialog(host, "Som definido", "Sucesso", "Ok");
        }
    }

    public static void showDialog(Activity activity, String message, String title, String button) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }
}
