/*
 * Connection settings for the bound App Set service, supplied to the ServiceClient base through
 * overrides: minimum service version, binder descriptor, start action, supported features and
 * telemetry use.
 */
package services.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectedCallback;
import api.FailedConnectionListener;

import appsetapi.AppSetFeatures;

import clientconfig.ClientConfig;

import common.ApiFeature;

import internal.ServiceClient;

public final class AppSetServiceClient extends ServiceClient {
    public AppSetServiceClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectedCallback connectionCallbacks, FailedConnectionListener onConnectionFailedListener) {
        super(context, looper, i, clientConfig, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int minServiceVersion() {
        // Must stay equal to the version AppSetApiClient checks before making a call.
        return 212800000;
    }

    @Override
    public final IInterface asInterface(IBinder iInterface) {
        if (iInterface == null)
            return null;
        IInterface local = iInterface.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return local instanceof AppSetServiceProxy ? (AppSetServiceProxy) local : new AppSetServiceProxy(iInterface);
    }

    @Override
    public final ApiFeature[] apiFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override
    public final String serviceDescriptor() {
        // Must match the descriptor queried in asInterface.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String startServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }

}
