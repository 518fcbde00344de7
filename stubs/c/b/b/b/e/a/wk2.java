package c.b.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for a piece of the ad service's SDK (the ad service is not served): turns a request's data into what is sent.
 */
public final class wk2 {
    public static co2 a(Context context, co2 requestData) {
        return requestData;
    }
}
