package c.b.b.b.e.a;

import android.os.RemoteException;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): the manager of an app-open ad. It answers with a loaded ad, so that the app's own code
 * goes on: S4 counts the request and hands a new ad to the load callback given to V3.
 */
public final class lm2 {
    public static int requests;
    public yg2 listener;

    public void s6(hl2 orientation) throws RemoteException {
    }

    public void V3(yg2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void S4(Object request) throws RemoteException {
        requests++;
        if (listener != null) {
            listener.callback.b(new jh2());
        }
    }
}
