package online;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import ads.config.ClickStats;
import crash.CrashReporter;
import network.JsonLoader;

/**
 * Fetches the online configuration (online.json) and reads it into ClickStats; a failure leaves
 * the current figures and is reported.
 */
public final class OnlineConfigLoader {

    public void load(Context context, String url) {
        JsonLoader.queue(context).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                // The ClickStats constructor reads the answer. Anything it throws is reported here
                // instead of escaping the listener.
                new ClickStats(response);
            } catch (Throwable t) {
                CrashReporter.getInstance().report(t);
            }
        }, error -> CrashReporter.getInstance().report(error)));
    }
}
