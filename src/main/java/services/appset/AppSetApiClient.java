/*
 * Client for the App Set ID service. A static API descriptor is built once for all instances.
 * fetchAppSetId checks that the service is available at the required version, then either queues a
 * feature call through the ApiClient base or returns a task that has already failed.
 */
package services.appset;

import taskutil.TaskResults;

import task.PendingTask;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Lp;

import api.ApiClient;
import api.ApiFailureException;
import api.ApiSettings;
import api.NoApiOptions;

import apicalls.FeatureCall;

import apikeys.ClientKey;

import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdClient;

import builders.ClientFactory;

import calls.CallBuilder;

import common.ApiFeature;
import common.AvailabilityChecker;

import invokers.AppSetInvoker;

public final class AppSetApiClient extends ApiClient implements AppSetIdClient {

    public static final Lp API;
    public final Context context;
    public final AvailabilityChecker settings;

    static {
        // Built once at class load from a client factory and key, and shared by every instance
        // through the super constructor.
        ClientFactory clientFactory = new ClientFactory(16);
        ClientKey clientKey = new ClientKey(1);
        API = new Lp("AppSet.API",
                                        clientKey,
                                        clientFactory,

                                        18);
    }

    public AppSetApiClient(Context context, AvailabilityChecker settings) {
        super(context, API, NoApiOptions.INSTANCE, ApiSettings.DEFAULT);
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final PendingTask fetchAppSetId() {
        // Only a zero result from the availability check at this minimum version proceeds. The
        // same version is declared by AppSetServiceClient.
        if (settings.checkAvailability(context, 212800000) == 0) {
            CallBuilder builder = new CallBuilder();
            ApiFeature[] mApiFeatures = new ApiFeature[]{AppSetFeatures.APP_SET_ID};
            builder.invoker = new AppSetInvoker(this);
            // The call declares the APP_SET_ID feature and delegates the work to an AppSetInvoker
            // bound to this client.
            return execute(0, new FeatureCall(builder, mApiFeatures, false, 27601));
        }
        // An unavailable service gives a task already failed with an ApiFailureException, rather
        // than throwing.
        return TaskResults.failed(new ApiFailureException(new Status(17, null, null, null)));
    }

}
