package model;

import android.content.Context;

/**
 * A bird: its name (title) and its song, the raw sound resourceName, whose picture is the
 * drawable "image_" + resourceName.
 */
public class ImageItem extends ListItem {

    public String resourceName;

    public ImageItem(String resourceName, String title) {
        this.resourceName = resourceName;
        this.title = title;
    }

    public int getImageResource(Context context) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier("image_" + resourceName, "drawable", context.getPackageName());
    }
}
