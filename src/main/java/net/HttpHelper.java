/*
 * Reads a whole HTTP response body into a string, failing on anything but status 200 and bounding
 * each wait by a timeout.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GET, for background threads.
 */
public final class HttpHelper {

    /** The body of a successful answer as text; an error status throws IOException. */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds each to connect and between reads; a timeout surfaces as an IOException from
        // the calls below.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Only 200 counts, so a 204 also throws; a 404, for example, gives "HTTP 404 for "
            // plus the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which stops the loop; chunks of up to
                // 8192 bytes are appended in order.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decoded only once all bytes are in, so a multi-byte character split across two
                // reads stays whole.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
