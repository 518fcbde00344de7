/*
 * Mirrors a timer-screen number picker into its text label: each value change is formatted by
 * TimeFormat.pad and given a unit suffix, and the index chosen at construction decides which label
 * is written.
 */
package core;

import android.widget.NumberPicker;

import com.galteno.cantoscurio.TimerActivity;

import util.TimeFormat;

/**
 * Shows the picked hours (0) or minutes (1) in the picker's label.
 */
public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {

    public final TimerActivity activity;
    public final int index;

    public PickerChangeListener(TimerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any index but 0 writes the minute label.
        if (index == 0) {
            activity.hourLabel.setText(TimeFormat.pad(newVal) + " h");
        } else {
            activity.minuteLabel.setText(TimeFormat.pad(newVal) + " min");
        }
    }
}
