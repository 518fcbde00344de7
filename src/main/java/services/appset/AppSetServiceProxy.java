/*
 * Holds the IBinder handed over for the App Set service and returns it unchanged from asBinder.
 */
package services.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {
    public final IBinder binder;

    public AppSetServiceProxy(IBinder relyingPartyVerificationProxy) {
        binder = relyingPartyVerificationProxy;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
