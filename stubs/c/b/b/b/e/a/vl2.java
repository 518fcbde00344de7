package c.b.b.b.e.a;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): its registry (j): the client broker (b) and the flag reader (f), which reads each
 * flag's own value.
 */
public final class vl2 {
    public static final vl2 j = new vl2();
    public final il2 b = new il2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(p<T> flag) {
            return flag.value;
        }
    }
}
