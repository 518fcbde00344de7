/*
 * Binds the older play screen's play button to the static PlayFragment.soundPlayer. When playing,
 * a tap stops the sound; otherwise it plays the sound id of the static PlayFragment.bird.
 * setPlaying keeps the flag and the button's play or pause icon in step.
 */
package com.cantoscurio.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteno.cantoscurio.PlayFragment;
import com.galteno.cantoscurio.R;

/**
 * The older play screen's controls: the play button, which stops or plays the bird's sound, and
 * the time shown while it plays.
 */
public final class PlayControls {

    public final PlayFragment fragment;
    public final ImageView playButton;
    public final TextView timeText;
    public final View playingView;
    public boolean playing;

    public PlayControls(PlayFragment fragment, View view) {
        this.fragment = fragment;
        playButton = view.findViewById(R.id.imageViewPlay);
        timeText = view.findViewById(R.id.textViewTime);
        // The playing view is the time text itself, so showing or hiding it shows or hides the
        // time.
        playingView = timeText;
        playButton.setOnClickListener(button -> {
            // The flag changes only through setPlaying, which SoundPlayer calls on play, on stop
            // and at the end of a timed run.
            if (playing) {
                PlayFragment.soundPlayer.stop();
            } else {
                PlayFragment.soundPlayer.play(PlayFragment.bird.getSoundId(fragment.requireActivity()));
            }
        });
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        playButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
