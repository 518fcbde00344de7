package c.b.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;
import c.b.b.b.a.q;
import c.b.b.b.a.z.b_2;
import c.b.b.b.a.z.c_2;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the settings manager of the older version. It keeps the initialisation state (d under
 * way, e done), the listeners waiting for it (a) and the manager (c_4); initialising completes
 * at once, as a service with no ads to give would.
 */
public final class fo2 {
    private static fo2 instance;

    public final Object b_4 = new Object();
    public boolean d;
    public boolean e;
    public final List<c_2> a = new ArrayList<>();
    public zm2 c_4;
    public final q g = new q();
    public ko2 h;

    public static synchronized fo2 e() {
        if (instance == null) {
            instance = new fo2();
        }
        return instance;
    }

    public b_2 a() {
        return new b_2();
    }

    public String b() {
        return "0.0.0";
    }

    public void d(Context context) throws RemoteException {
        if (c_4 == null) {
            c_4 = new zm2();
        }
    }

    /** Hears the end of initialisation and tells the waiting listeners. */
    public final class a_2 {
        public a_2(Object unused) {
        }

        public void a() {
            List<c_2> waiting;
            synchronized (b_4) {
                d = false;
                e = true;
                waiting = new ArrayList<>(fo2.this.a);
                fo2.this.a.clear();
            }
            for (c_2 listener : waiting) {
                listener.a(new b_2());
            }
        }
    }
}
