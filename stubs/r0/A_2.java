package r0;

/**
 * Stand-in for an unidentified library's options (not to be had here); it keeps nothing.
 */
public final class A_2 {
    public A_2(boolean a, boolean b, int c, boolean d, boolean e, int f, int g, int h, int i) {
    }
}
