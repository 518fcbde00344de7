package c.b.b.b.e.a;

import android.os.RemoteException;
import c.b.b.b.c.b_2;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the remote manager of the older version; L7 completes initialisation at once through the
 * callback given to M1.
 */
public final class zm2 {
    public fo2.a_2 callback;

    public void M1(fo2.a_2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void t5(nb creator) throws RemoteException {
    }

    public void Q0() throws RemoteException {
    }

    public void L7(Object unused, b_2<?> initializer) throws RemoteException {
        if (callback != null) {
            callback.a();
        }
    }

    public void F1(e_2 configuration) throws RemoteException {
    }
}
