package r0;

/**
 * Stand-in for an unidentified library's options (not to be had here): the values it was built
 * with.
 */
public final class A_2 {
    public final Object[] values;

    public A_2(boolean a, boolean b, int c, boolean d, boolean e, int f, int g, int h, int i) {
        values = new Object[] {a, b, c, d, e, f, g, h, i};
    }
}
