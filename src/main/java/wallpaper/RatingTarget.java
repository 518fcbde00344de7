package wallpaper;

import android.app.Activity;

import model.ImageItem;

/**
 * A bird (photo) and the screen (host) from which its song or picture is set.
 */
public final class RatingTarget {

    public final ImageItem photo;
    public final Activity host;

    /**
     * Both are kept as given, with no null check.
     */
    public RatingTarget(ImageItem photo, Activity host) {
        this.photo = photo;
        this.host = host;
    }
}
