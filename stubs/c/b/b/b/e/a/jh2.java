package c.b.b.b.e.a;

import android.os.RemoteException;
import c.b.b.b.a.u.a_2;
import c.b.b.b.c.b_2;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): a loaded app-open ad; a.a6 shows it over an activity, which tells its callbacks that it
 * is shown, and keeps them (shown) until the user dismisses it.
 */
public final class jh2 extends a_2 {
    public final Remote a = new Remote();

    public static final class Remote {
        public ah2 shown;

        public void a6(b_2<?> activity, ah2 callbacks) throws RemoteException {
            shown = callbacks;
            callbacks.callback.c();
        }
    }
}
