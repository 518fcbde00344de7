package settings;

import java.util.ArrayList;

/**
 * The app's settings: the content configuration loaded from the server (the video list, null
 * until loaded), the audio links, and the timed play's figures.
 */
public final class AppSettings {

    /**
     * This is non-null only after a successful load, and HomeTask treats null as a failed load.
     */
    public static Object config;
    public static ArrayList links = new ArrayList();
    /**
     * By default the timed play lasts 30 minutes in all, with a 5-minute break after every 10.
     */
    public static TimerConfig timerConfig = new TimerConfig();

    /** Timed play: how long in all, how long between breaks (0 for none) and each break. */
    public static final class TimerConfig {
        public int totalMinutes = 30;
        public int minutesUntilBreak = 10;
        public int breakMinutes = 5;
    }
}
