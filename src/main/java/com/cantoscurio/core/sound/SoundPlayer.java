/*
 * Plays a bird's raw sound for the older play screen on a background thread. That thread keeps a
 * looping MediaPlayer running and posts the elapsed time to the UI once a second. play begins by
 * ending any earlier thread through stop. stop clears the running flag, interrupts the thread and
 * resets the fragment's soundControls.
 */
package com.cantoscurio.core.sound;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.cantoscurio.core.ui.PlayControls;
import com.cantoscurio.core.ui.TimeTextUpdate;
import com.galteno.cantoscurio.PlayFragment;

import util.TimeFormat;

/**
 * The older play screen's player: plays a raw sound in a loop, on its own thread, for a number of
 * minutes or (0 or less) until stopped, showing the elapsed time.
 */
public final class SoundPlayer {

    public final PlayFragment fragment;
    public PlayThread playThread;

    public SoundPlayer(PlayFragment fragment) {
        this.fragment = fragment;
    }

    /** Plays the sound until stopped; an unknown sound throws. */
    public void play(int soundId) {
        stop();
        // The check comes after stop, so an id of 0 still ends the current play before throwing.
        if (soundId == 0) {
            throw new IllegalArgumentException("no sound");
        }
        fragment.soundControls.setPlaying(true);
        fragment.soundControls.playingView.setVisibility(View.VISIBLE);
        // play passes 0 minutes, so the thread has no time limit and runs until stopped.
        playThread = new PlayThread(0, fragment.soundControls, soundId);
        playThread.start();
    }

    public void stop() {
        if (playThread != null) {
            // Both steps are needed: the flag ends the loop between sleeps, and interrupt cuts
            // short a sleep in progress.
            playThread.running = false;
            playThread.interrupt();
            playThread = null;
        }
        // The null check lets stop run even when the fragment has no controls.
        if (fragment.soundControls != null) {
            fragment.soundControls.setPlaying(false);
            fragment.soundControls.playingView.setVisibility(View.GONE);
        }
    }

    public final class PlayThread extends Thread {

        public final int minutes;
        public final PlayControls controls;
        public final int soundId;
        public volatile boolean running = true;

        public PlayThread(int minutes, PlayControls controls, int soundId) {
            this.minutes = minutes;
            this.controls = controls;
            this.soundId = soundId;
        }

        @Override
        public void run() {
            Activity activity = fragment.requireActivity();
            MediaPlayer player = MediaPlayer.create(activity, soundId);
            player.setLooping(true);
            player.start();
            try {
                // Counts whole seconds. With minutes 2 the loop ends after seconds reaches 120; 0
                // or less runs until running turns false.
                for (int seconds = 1; running && (minutes <= 0 || seconds <= minutes * 60); seconds++) {
                    sleep(1000);
                    // The count is split into hours, minutes and seconds: 3725 seconds gives the
                    // parts 1, 2 and 5 for pad.
                    activity.runOnUiThread(new TimeTextUpdate(controls,
                            TimeFormat.pad(seconds / 3600) + ":" + TimeFormat.pad(seconds / 60 % 60) + ":" + TimeFormat.pad(seconds % 60)));
                }
            } catch (InterruptedException stopped) {
                // stop() ends the play.
            } finally {
                // In finally, release runs whether the loop ended by its limit or by interruption.
                player.release();
                // running is still true only when the loop ended by its time limit, since stop
                // clears it first; only then does this thread reset the button, because stop
                // already did it otherwise.
                if (running) {
                    activity.runOnUiThread(() -> controls.setPlaying(false));
                }
            }
        }
    }
}
