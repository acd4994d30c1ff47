package c.c.a;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in part of the image loader c.c.a (obfuscated names kept): the downloader, over
 * HttpURLConnection, with no cache of its own.
 */
public class r {

    public a_2 a(Uri uri, int networkPolicy) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int code = connection.getResponseCode();
        if (code >= 300) {
            connection.disconnect();
            throw new IOException(code + " " + connection.getResponseMessage());
        }
        return new a_2(connection.getInputStream(), false, connection.getContentLengthLong());
    }

    /** A response: a the stream, b a bitmap, c whether it came from cache, d its length. */
    public static class a_2 {
        public final InputStream a;
        public final Bitmap b = null;
        public final boolean c;
        public final long d;

        public a_2(InputStream stream, boolean fromCache, long contentLength) {
            a = stream;
            c = fromCache;
            d = contentLength;
        }
    }
}
