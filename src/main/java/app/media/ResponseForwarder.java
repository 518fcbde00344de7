package app.media;

import K3.n0_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;

public final class ResponseForwarder implements Response.Listener, Response.ErrorListener {
    public final n0_2 delegate;

    public ResponseForwarder(n0_2 callback) {
        this.delegate = callback;
    }

    @Override
    public final void onErrorResponse(final VolleyError j) {
        this.delegate.getClass();
    }

    @Override
    public final void onResponse(final Object o) {
        final byte[] bytes = (byte[]) o;
        final n0_2 delegate = this.delegate;
        // A null response is ignored and the delegate is not called.
        if (bytes != null) {
            try {
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(bytes);
                byteArrayOutputStream.close();
                delegate.A(bytes);
            } catch (Exception load) {
                delegate.getClass();
            }
        }
    }
}
