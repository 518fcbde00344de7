/*
 * Starts playback once prepareAsync finishes, using id to decide what the target is. With id 0 the
 * target is a RawAudioPlayer: its player is started and the player is marked as playing. With id 1
 * the target is a StreamPlayer: its second player is started, then a TimerThread is created and
 * started and the time text is shown. Any other id treats the target as a VideoFragment. The id
 * must match the target's type, because each case casts target directly.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.galteno.cantoscurio.ui.video.VideoFragment;

import adapter.ItemHolder;
import crash.CrashReporter;
import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantoscurio.R;

public final class PreparedListener implements MediaPlayer.OnPreparedListener{

    public final Object target;
    public final int id;


    public PreparedListener(Object target, int id){

        this.id = id;
        this.target = target;

    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer){

        // 0: raw audio, 1: timed audio, otherwise video
        switch(id){

            case 0:
                RawAudioPlayer rawaudioPlayer = (RawAudioPlayer) target;
                    // The player started is the one held in the target's field, not the
                    // mediaPlayer argument. They are the same object when this listener was set on
                    // that field's player.
                    MediaPlayer audioPlayer = rawaudioPlayer.mediaPlayer;
                    audioPlayer.start();
                    rawaudioPlayer.playing = true;
                    rawaudioPlayer.updateIcon(true);
                break;

            case 1:
                StreamPlayer streamPlayer = (StreamPlayer) target;
                    MediaPlayer remotePlayer = streamPlayer.mediaPlayer2;
                    remotePlayer.start();
                    streamPlayer.playing = true;
                    streamPlayer.updateIcon(true);
                    // A new TimerThread is created on each prepared start, and StreamPlayer.stop
                    // finishes its cleanup only while this timer field is non-null.
                    streamPlayer.timer = new TimerThread(streamPlayer, streamPlayer.holder);
                    ItemHolder holder = streamPlayer.holder;
                    if(holder != null) holder.timeText.setVisibility(View.VISIBLE) ;
                    streamPlayer.timer.start();

                break;

            default:
                VideoFragment videoPlayer = (VideoFragment) target;
                    try{
                        // The video case uses the callback's own player. A video without sound is
                        // muted, playback loops, and any failure shows a Snackbar and is reported.
                        VideoFragment.rootView.findViewById(R.id.progressBarVideo).setVisibility(View.GONE);
                        if(!videoPlayer.video.hasSound){
                            mediaPlayer.setVolume(0, 0);
                        }
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();

                    }catch(Throwable e){
                        Snackbar.make(
                            videoPlayer.getHostActivity().findViewById(android.R.id.content),
                            "N\u00e3o foi possivel exibir o video", Snackbar.LENGTH_LONG).show();
                        CrashReporter.getInstance().recordException(e);
                    }

                break;

        }


    }


}
