package options;

/**
 * Stand-in for an unidentified library's options builder (not to be had here).
 */
public final class OptionsBuilder {
    public ValueGroup volume = new ValueGroup();
    public boolean enableApplyingSystemFontConfig;
    public boolean isLeftOrientation;
    public int maxLines;
    public boolean isRightOrientation;
}
