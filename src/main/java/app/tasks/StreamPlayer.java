/*
 * Plays a looping track and runs a TimerThread that counts elapsed time and pauses for breaks.
 * play stops any earlier session and resets the time text to zero. With a track, it prepares the
 * track's raw resource asynchronously and leaves PreparedListener id 1 to start the player and the
 * timer. With no track, it creates and starts a player at once, with its own timer. stop ends the
 * timer, releases the player and replaces the holder's player with a RawAudioPlayer for the same
 * track. The timer field marks a running session for this class, PreparedListener and TimerThread.
 */
package app.tasks;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import adapter.ItemHolder;
import model.ImageItem;
import settings.AppSettings;
import ui.TextSetter;

public final class StreamPlayer extends PlayerControl{

    public TextView timeLabel;
    public MediaPlayer mediaPlayer2;
    public TimerThread timer;


    public StreamPlayer(ItemHolder holder, ImageItem track){

        super(holder, track);

    }


    @Override
    public final void play(){

        ImageItem localAudio;
        Throwable err;
        Context activity;

        stop();
        // The zero time is written from the UI thread. When holder is null, nothing is shown.
        if(holder != null) holder.activity.runOnUiThread(
                new TextSetter(holder, "00:00:00", 20, false));


        try{

            localAudio = this.track;
            activity = this.activity;

            if(localAudio == null){

                ArrayList audioLinks = AppSettings.links;

                // MediaPlayer.create returns a player that is already prepared, so start is called
                // directly instead of waiting for a prepared callback.
                mediaPlayer2 = MediaPlayer.create(activity, null);
                mediaPlayer2.setLooping(true);
                mediaPlayer2.start();

                timer = new TimerThread(this, holder);
                if(holder != null) holder.timeText.setVisibility(View.VISIBLE);
                timer.start();

                return;

            }

            mediaPlayer2 = new MediaPlayer();
            mediaPlayer2.setLooping(true);
            String resourceName = localAudio.resourceName;
            Resources resources = activity.getResources();
            int resId = resources.getIdentifier(resourceName, "raw", activity.getPackageName());
            AssetFileDescriptor fd = resources.openRawResourceFd(resId);
            try{
                mediaPlayer2.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }finally{
                fd.close();
            }

            mediaPlayer2.setOnPreparedListener(new PreparedListener(
                    this, 1));
            mediaPlayer2.setOnErrorListener(new ErrorListener( 1));
            mediaPlayer2.prepareAsync();

            return;

        }catch(Throwable err2){
            err = err2;
        }

        err.printStackTrace();

    }


    @Override
    public final void stop(){

        if(timeLabel != null) timeLabel.setVisibility(View.GONE) ;

        TimerThread timerTemp = this.timer;

        // A player that never finished preparing has no timer yet; it is released here so that its
        // prepared callback cannot start it. The rest of the cleanup runs only while a timer exists.
        if(timerTemp == null && mediaPlayer2 != null) mediaPlayer2.release();

        // The rest of the cleanup, including the icon reset and the player swap, runs only when a
        // timer was started.
        if(timerTemp != null){

            timerTemp.running = false;
            // Wakes the timer out of a tick or a break, so it ends now and not when the break ends.
            timerTemp.interrupt();
            timer = null;
            try {
                if(mediaPlayer2 != null) mediaPlayer2.release();
            }catch(Throwable err){
                err.printStackTrace();
            }

            playing = false;
            if(timeLabel != null) timeLabel.setVisibility(View.GONE);
            updateIcon(false);

            // Constructing the RawAudioPlayer binds the play button's click handler to it. After a
            // stop, this item's button therefore drives a plain RawAudioPlayer for the same track.
            if(holder != null){
                holder.previous = null;
                holder.player = new RawAudioPlayer(holder, track);
            }

        }

    }


}
