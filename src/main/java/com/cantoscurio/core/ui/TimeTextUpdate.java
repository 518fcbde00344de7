package com.cantoscurio.core.ui;

/**
 * Posted to the UI thread to show a time on the older play screen.
 */
public final class TimeTextUpdate implements Runnable {

    public final PlayControls controls;
    public final String text;

    public TimeTextUpdate(PlayControls controls, String text) {
        this.controls = controls;
        this.text = text;
    }

    @Override
    public void run() {
        // Runs on the UI thread, the only thread allowed to set the text.
        controls.timeText.setText(text);
    }
}
