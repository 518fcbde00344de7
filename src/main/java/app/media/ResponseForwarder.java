package app.media;

import K3.n0_2;

import f1.h_2;
import f1.i;
import f1.j;

import java.io.ByteArrayOutputStream;

public final class ResponseForwarder implements i, h_2 {
    public final n0_2 delegate;

    public ResponseForwarder(n0_2 callback) {
        this.delegate = callback;
    }

    @Override
    public final void a(final j j) {
        this.delegate.getClass();
    }

    @Override
    public final void b(final Object o) {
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
