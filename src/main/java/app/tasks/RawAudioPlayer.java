/*
 * Plays a raw resource, named by the track, in a loop through a MediaPlayer. play first stops any
 * current player, then opens the resource by name, sets it as the data source and starts
 * asynchronous preparation. PreparedListener with id 0 then starts playback and switches the icon
 * to pause. stop releases the player and resets the icon to play.
 */
package app.tasks;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;

import adapter.ItemHolder;
import crash.CrashReporter;
import model.ImageItem;
import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantoscurio.R;

public final class RawAudioPlayer extends PlayerControl{

    public RawAudioPlayer(ItemHolder holder, ImageItem track) {
        super(holder, track);
    }

    @Override
    public final void play() {
        try {
            stop();
            mediaPlayer = new MediaPlayer();
            String resourceName = track.resourceName;
            Resources resources = activity.getResources();
            // getIdentifier returns 0 when no raw resource has this name. openRawResourceFd then
            // throws, which lands in the catch below and shows the sound error.
            int resId = resources.getIdentifier(resourceName, "raw", activity.getPackageName());
            AssetFileDescriptor fd = resources.openRawResourceFd(resId);
            try {
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // The descriptor can be closed once setDataSource has taken the offset and length,
                // or has failed.
                fd.close();
            }
            // wait for media player to get prepare
            mediaPlayer.setOnPreparedListener(new PreparedListener(this , 0));
            mediaPlayer.setOnErrorListener(new ErrorListener(0));
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);


        } catch (Throwable err) {
            // Reporting has its own try, so a failure in the crash reporter cannot stop the
            // Snackbar from showing.
            try {
                CrashReporter.getInstance().recordException(err);
            } catch (Throwable e) {}

            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.msg_sound_error), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void stop(){

        try{
            MediaPlayer mediaPlayerTemp = mediaPlayer;

            if(mediaPlayerTemp != null){

                // A player still preparing or in its error state may refuse stop; it is released
                // all the same.
                try{ mediaPlayerTemp.stop(); }catch(Throwable err){}
                mediaPlayerTemp.release();
                playing = false;
                mediaPlayer = null;

            }

        }catch(Throwable err){}

        // The icon is reset even when there was no player, because play calls stop before every
        // start.
        updateIcon(false);

    }


}
