/*
 * Sets the device wallpaper from a bitmap or from an ImageItem's drawable resource. setWallpaper
 * scales the bitmap to the display's pixel width and height and passes it to WallpaperManager.
 * Unless the activity is finishing, it then posts one runnable to the UI thread on success and a
 * different one on failure. setWallpaperFromResource loads the drawable as a BitmapDrawable and
 * passes its bitmap on; failures there are reported and shown in a Snackbar.
 */
package app.tasks;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import callbacks.ActionRunnable;
import compat.IndexedRunnable;
import crash.CrashReporter;
import androidx.fragment.app.FragmentActivity;
import model.ImageItem;
import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantoscurio.R;

public final class WallpaperSetter {

    /** The play screen's leaves counted towards the rating prompt. */
    public static int ratingVisits;
    public Activity activity;


    public WallpaperSetter(FragmentActivity activity){

        this.activity = activity;

    }


    public void setWallpaper(final Bitmap sourceBitmap){

        try{

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;

            // Scaling ignores the aspect ratio: a 1000x1000 source on a 1080x2340 display becomes
            // 1080x2340, stretched vertically.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, metrics.widthPixels, height, true);

            WallpaperManager.getInstance(activity).setBitmap(scaledBitmap);


            if(!activity.isFinishing()) activity.runOnUiThread(new IndexedRunnable(this, 3));


        }catch(Throwable err){

            if(!activity.isFinishing()) try{ activity.runOnUiThread( new ActionRunnable(this, 15)); }catch(Throwable bah){}

        }

    }


    public void setWallpaperFromResource(ImageItem image){

        try{

            // The drawable must be a BitmapDrawable; any other kind fails the cast and goes to the
            // error Snackbar.
            Bitmap sourceBitmap = ((BitmapDrawable) activity.getDrawable(image.getImageResource(activity))).getBitmap();
            setWallpaper(sourceBitmap);

        }catch(Throwable err){

            try{
                CrashReporter.getInstance().recordException(err);
            }catch(Throwable e){}

            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.msg_wallpaper_error), Snackbar.LENGTH_LONG).show();
        }

    }


    public WallpaperSetter(){}


}
