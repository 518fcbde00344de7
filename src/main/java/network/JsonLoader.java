package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import org.json.JSONObject;

import java.io.File;

import crash.CrashReporter;

/**
 * Fetches JSON objects from the server on the app's one request queue and hands each to its
 * handler on the main thread; a failure is reported and the handler is not called.
 */
public final class JsonLoader {

    private static RequestQueue queue;

    /**
     * Synchronized so that two first calls build one queue. Only the first caller's context
     * decides the cache directory.
     */
    public static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public static void load(Context context, String url, Response.Listener<JSONObject> handler) {
        queue(context).add(new JsonObjectRequest(Request.Method.GET, url, null, handler,
                error -> CrashReporter.getInstance().report(error)));
    }
}
