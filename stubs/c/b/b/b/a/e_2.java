package c.b.b.b.a;

import c.b.b.b.e.a.co2;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): an ad request (a holds its data), made by its builder a_2.
 */
public final class e_2 {
    public final co2 a = new co2();

    public static final class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
