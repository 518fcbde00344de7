package compat;

/**
 * A notification's long text, shown when it is expanded.
 */
public final class LongTextStyle {

    /**
     * Used only through NotifyBuilder.setStyle.
     */
    public CharSequence text;
}
