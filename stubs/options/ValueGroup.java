package options;

/**
 * Stand-in for an unidentified library's group of four values (not to be had here).
 */
public final class ValueGroup {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
