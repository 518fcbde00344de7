package e2;

/**
 * Stand-in for an unidentified library's group of four values (not to be had here).
 */
public final class h_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
