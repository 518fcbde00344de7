package com.cantoscurio.core.ui;

import android.view.View;

/**
 * The main screen's bars that the older screens switch: the play bar, and the list's two bars.
 */
public final class ScreenViews {

    /**
     * Static, so each view is held until it is replaced.
     */
    public static View playModeView;
    public static View listModeView;
    public static View listModeExtraView;
}
