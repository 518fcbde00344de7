package app.media;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import network.JsonLoader;

/**
 * Base of the loaders of bytes from the server: load fetches the URL on the app's request queue
 * and hands the bytes to onLoaded on the main thread; a failure is handed to nothing.
 */
public abstract class ByteLoader {

    public final int method;

    /**
     * The method is one of Volley's Request.Method values.
     */
    public ByteLoader(int method) {
        this.method = method;
    }

    public abstract void onLoaded(byte[] bytes);

    public void load(Context context, String url) {
        ResponseForwarder forwarder = new ResponseForwarder(this);
        JsonLoader.queue(context).add(new Request<byte[]>(method, url, forwarder) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // The raw body, cached according to the response's HTTP cache headers.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] response) {
                // Volley delivers on the main thread, so onLoaded runs there.
                forwarder.onResponse(response);
            }
        });
    }
}
