/*
 * Relays Volley byte responses to a ByteLoader's onLoaded. Null bodies are dropped. Network errors
 * and exceptions thrown by onLoaded are swallowed.
 */
package app.media;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;

public final class ResponseForwarder implements Response.Listener, Response.ErrorListener {
    public final ByteLoader delegate;

    public ResponseForwarder(ByteLoader callback) {
        this.delegate = callback;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        this.delegate.getClass();
    }

    @Override
    public final void onResponse(final Object o) {
        // The cast expects the request to deliver a byte array; any other type throws
        // ClassCastException outside the try.
        final byte[] bytes = (byte[]) o;
        if (bytes != null) {
            try {
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(bytes);
                byteArrayOutputStream.close();
                delegate.onLoaded(bytes);
            } catch (Exception e) {
                delegate.getClass();
            }
        }
    }
}
