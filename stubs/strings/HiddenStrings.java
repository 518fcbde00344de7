package strings;

/**
 * Stand-in for the older version's hidden strings, which are not decoded here: each index gives
 * an opaque value of its own, so that a key put and read through it still matches.
 */
public final class HiddenStrings {

    public static String get(int index) {
        return "hidden#" + index;
    }
}
