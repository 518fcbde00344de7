/*
 * Robolectric tests of timed play. Each test opens the detail screen for one image item, sets
 * fields of the shared static timer config and drives a StreamPlayer. It then reads the time
 * view's text to check the clock, the "Descanso" break and the final "Completo", and checks that
 * the shadow media player reached END. One test starts play from the timer screen by picking hours
 * and minutes.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemHolder;
import app.tasks.RawAudioPlayer;
import app.tasks.StreamPlayer;
import app.tasks.TimerThread;
import model.ImageItem;
import settings.AppSettings;

/** Timed play with breaks, and the timer screen. Each timed play lasts a real minute. */
public class TimedPlayTest extends AppTest {

    /**
     * Returns ItemHolder.current, the static holder set by the detail screen that the navigation
     * action just opened.
     */
    private ItemHolder playScreen() throws Exception {
        MainActivity main = startMain();
        open(main, R.id.action_global_detailActivityImage, new ImageItem("curio", "Curió"));
        return ItemHolder.current;
    }

    /** Plays for one minute and returns every text the time view showed. */
    private List<String> playOneMinute(ItemHolder holder) throws Exception {
        // Zero break minutes keep the run close to one minute, inside the 75-second wait below.
        AppSettings.timerConfig.totalMinutes = 1;
        AppSettings.timerConfig.breakMinutes = 0;
        List<String> shown = new ArrayList<>();
        // The watcher is added before play so the first "00:00:00" is captured, and it appends in
        // order, which makes the indexOf comparisons meaningful.
        holder.timeText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // The screen's current player is stopped before the new StreamPlayer takes its place as
        // the one driving the time view.
        holder.stop();
        StreamPlayer player = new StreamPlayer(holder, holder.item);
        holder.player = player;
        player.play();
        Screens.settle(() -> shown.contains("Completo"), 75000);
        // END means the wrapped media player was released once play completed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer2).getState());
        return shown;
    }

    @Test
    public void timedPlayShowsTheTimeTakesABreakAndCompletes() throws Exception {
        AppSettings.timerConfig.minutesUntilBreak = 1;
        List<String> shown = playOneMinute(playScreen());
        assertEquals("00:00:00", shown.get(0));
        assertTrue(shown.contains("00:00:01"));
        assertTrue(shown.contains("00:01:00"));
        assertTrue(shown.indexOf("Descanso") < shown.indexOf("Completo"));
    }

    @Test
    public void noBreaksWhenMinutesUntilBreakIsZero() throws Exception {
        // With zero minutes until a break, play runs straight through, so "Completo" is the last
        // text.
        AppSettings.timerConfig.minutesUntilBreak = 0;
        List<String> shown = playOneMinute(playScreen());
        assertFalse(shown.contains("Descanso"));
        assertEquals("Completo", shown.get(shown.size() - 1));
    }

    @Test
    public void replayWhilePreparingOrStopDuringABreakLeavesNoPlayerOrTimerBehind() throws Exception {
        AppSettings.timerConfig.minutesUntilBreak = 1;
        ItemHolder holder = playScreen();
        holder.stop();
        StreamPlayer player = new StreamPlayer(holder, holder.item);
        holder.player = player;
        player.play();
        // Keeps the player still preparing, because pressing play again must release it once the
        // new timer exists.
        MediaPlayer preparing = player.mediaPlayer2;
        player.playButton.performClick();
        Screens.settle(() -> player.timer != null, 3000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preparing).getState());

        // The break begins after one minute of play, and stopping during it must end the timer
        // thread within three seconds.
        Screens.settle(() -> "Descanso".contentEquals(holder.timeText.getText()), 75000);
        TimerThread timer = player.timer;
        player.stop();
        timer.join(3000);
        assertFalse("the five-minute break is cut short", timer.isAlive());
    }

    @Test
    public void timerScreenStartsTheTimedPlayAndStopEndsIt() throws Exception {
        ItemHolder holder = playScreen();
        MainActivity main = (MainActivity) holder.activity;
        main.findViewById(R.id.imageViewTimer).performClick();
        // Tapping the timer icon starts TimerActivity, and the test builds it from that started
        // intent.
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.pick(timer.hourPicker, 1);
        Screens.pick(timer.minutePicker, 30);
        assertEquals("01 h", timer.hourLabel.getText().toString());
        assertEquals("30 min", timer.minuteLabel.getText().toString());

        // 1 h plus 30 min gives 90 total minutes. Tapping the hour label stores that total,
        // finishes the screen and starts play.
        timer.hourLabel.performClick();
        assertEquals(90, AppSettings.timerConfig.totalMinutes);
        assertTrue(timer.isFinishing());
        StreamPlayer player = (StreamPlayer) holder.player;
        Screens.settle(() -> player.timer != null, 3000);
        MediaPlayer playing = player.mediaPlayer2;
        assertTrue(playing.isPlaying());

        player.stop();
        assertFalse(player.playing);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        // After stop, the holder's player is a RawAudioPlayer and no longer the stopped
        // StreamPlayer.
        assertTrue(holder.player instanceof RawAudioPlayer);
    }

}
