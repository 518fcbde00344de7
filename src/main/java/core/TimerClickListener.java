package core;

import android.view.View;

import com.galteno.cantoscurio.TimerActivity;

import adapter.ItemHolder;
import app.tasks.StreamPlayer;
import settings.AppSettings;

/**
 * A tap on the hour (0) or minute (1) label starts the timed play of the open play screen for the
 * picked time, and closes the timer screen.
 */
public final class TimerClickListener implements View.OnClickListener {

    public final TimerActivity activity;
    public final int index;

    public TimerClickListener(TimerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The value is stored in minutes, so 1 h 15 min gives 1 * 60 + 15 = 75. Both indexes do
        // the same thing.
        AppSettings.timerConfig.totalMinutes = activity.hourPicker.getValue() * 60 + activity.minutePicker.getValue();
        ItemHolder holder = ItemHolder.current;
        // The current holder is stopped before a new player takes its place. With no open play
        // screen, only the time is kept.
        if (holder != null) {
            holder.stop();
            holder.player = new StreamPlayer(holder, holder.item);
            holder.player.play();
        }
        activity.finish();
    }
}
