/*
 * Shows a timer screen with hour and minute NumberPickers and matching labels. Picker changes go
 * to PickerChangeListener and label clicks go to TimerClickListener, and each listener receives
 * this activity plus index 0 for the hour or 1 for the minute.
 */
package com.galteno.cantoscurio;

import core.PickerChangeListener;
import core.TimerClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

public class TimerActivity extends Activity {

    public static final int          INITIAL_VALUE   = 0;
    public              TextView     hourLabel;
    public              TextView     minuteLabel;
    public              NumberPicker hourPicker;
    public              NumberPicker minutePicker;

    @Override
    public final void  onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_test);

        /* retrieve de view refs */
        hourLabel       = this.findViewById(R.id.textHour);
        minuteLabel     = this.findViewById(R.id.textMinute);

        hourPicker      = this.findViewById(R.id.numPickerH);
        minutePicker    = this.findViewById(R.id.numPickerM);

        TextView cancelText = this.findViewById(R.id.action_text_timer);

        hourPicker.setMinValue(0);
        // Hours range from 0 to 24 inclusive, and wrapping is off, so scrolling stops at either
        // end.
        hourPicker.setMaxValue(24);
        hourPicker.setWrapSelectorWheel(false);

        hourPicker.setMinValue  ( 0 );
        // Minutes run up to 59, also without wrapping.
        minutePicker.setMaxValue(59);
        minutePicker.setWrapSelectorWheel(false);

        // The index argument tells the shared listener class which picker changed: 0 for hour, 1
        // for minute.
        hourPicker.setOnValueChangedListener    ( new PickerChangeListener ( this, 0 ) );
        minutePicker.setOnValueChangedListener  ( new PickerChangeListener ( this, 1 ) );

        hourLabel.setOnClickListener(new TimerClickListener(this, 0));
        minuteLabel.setOnClickListener(new TimerClickListener(this, 1));

    }


    @Override
    public final void  onDestroy () {


        super.onDestroy();
    }




}
