package choices;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.tasks.WallpaperSetter;
import model.ImageItem;

/**
 * Carries out the wallpaper choice: closes the dialog and sets the bird's picture.
 */
public final class ChoicePresenter {

    public final ImageItem item;
    public final Activity activity;

    public ChoicePresenter(ImageItem item, Activity activity) {
        this.item = item;
        this.activity = activity;
    }

    public void choose(AlertDialog dialog) {
        // Dismissed before the wallpaper is set, so the dialog is gone while the setter works.
        dialog.dismiss();
        // A new setter for each choice; it gets the activity before it is used.
        WallpaperSetter setter = new WallpaperSetter();
        setter.activity = activity;
        setter.setWallpaperFromResource(item);
    }
}
