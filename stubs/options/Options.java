package options;

/**
 * Stand-in for an unidentified library's options (not to be had here); it keeps nothing.
 */
public final class Options {
    public Options(boolean enableApplyingSystemFontConfig, boolean isLeftOrientation, int maxLines, boolean fourthOption,
            boolean isRightOrientation, int first, int second, int third, int fourth) {
    }
}
