package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps for the play screen's background.
 */
public final class BitmapUtils {

    /** The drawable's bitmap, or the drawable drawn into a new bitmap of its size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap, not a copy, so changing it changes the drawable too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no size report -1; the floor of 1 keeps createBitmap from throwing on
        // zero or less.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A blurred copy: scaled down to a quarter and back up, smoothing the picture. */
    public static Bitmap blur(Context context, Bitmap source) {
        // A quarter each way: 400×300 becomes 100×75. A side under 4 pixels still gets 1.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // Scaled back to the source's size, so the blurred copy can take the source's place.
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
