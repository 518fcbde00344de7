package r0;

import e2.h_2;

/**
 * Stand-in for an unidentified library's options builder (not to be had here).
 */
public final class B_2 {
    public h_2 a = new h_2();
    public boolean b;
    public boolean c;
    public int d;
    public boolean e;
}
