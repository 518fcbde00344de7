package util;

/**
 * Formats parts of a time.
 */
public final class TimeFormat {

    /** Two digits at least: 5 gives "05", 12 gives "12". */
    public static String pad(int value) {
        // Only values below 10 are padded; 100 stays "100".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
