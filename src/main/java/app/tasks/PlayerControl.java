/*
 * Base class for the play button of a list item. It keeps the track, the hosting activity, the
 * root view and the current MediaPlayer, and attaches a ClickHandler to the play image. Subclasses
 * supply play and stop. updateIcon posts an IconUpdater through runOnUiThread, so it can be called
 * from any thread.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import adapter.ItemHolder;
import androidx.fragment.app.FragmentActivity;
import listeners.ClickHandler;
import model.ImageItem;
import com.galteno.cantoscurio.R;

public abstract class PlayerControl{

    public ImageItem track;
    public final FragmentActivity activity;
    public ImageView playButton;
    public boolean playing;
    public final View rootView;
    public MediaPlayer mediaPlayer;
    public final ItemHolder holder;


    public PlayerControl(ItemHolder holder, ImageItem track){

        this.holder = holder;
        // holder.activity must be a FragmentActivity and holder.view must be a View that contains
        // imageViewPlay, or construction throws.
        activity = (FragmentActivity) holder.activity;
        this.track = track;
        rootView = (View) holder.view;
        
        playButton = (ImageView) rootView.findViewById(R.id.imageViewPlay);
        playButton = (ImageView) rootView.findViewById(R.id.imageViewPlay);
        playButton.setOnClickListener(new ClickHandler(
                this, 1));

    }


    public abstract void play();


    public abstract void stop();


    public final void updateIcon(boolean playing){

        try{

            if(playing) { activity.runOnUiThread(new IconUpdater(this, 0)); }
            else { activity.runOnUiThread(new IconUpdater(this, 1)); }

        }catch(Throwable thr){}

    }


}
