package c.c.a;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in part of the image loader c.c.a (obfuscated names kept): a request handler, and a_2,
 * what it loaded.
 */
public abstract class K {
    /** Whether this handler can load the request. */
    public abstract boolean a(I request);

    public abstract a_2 a(I request, int networkPolicy) throws IOException;

    /** Whether a failed load may be retried on this network. */
    public abstract boolean a(boolean airplaneMode, NetworkInfo info);

    /** Whether the request can be replayed. */
    public abstract boolean b();

    /** How many retries a failed load gets. */
    public abstract int a();

    /** A bitmap, or a stream to decode, and where it came from. */
    public static class a_2 {
        public final Bitmap a;
        public final InputStream b;
        public final D.b_2 c;

        public a_2(Bitmap bitmap, InputStream stream, D.b_2 loadedFrom, int exifOrientation) {
            a = bitmap;
            b = stream;
            c = loadedFrom;
        }

        public a_2(InputStream stream, D.b_2 loadedFrom) {
            this(null, stream, loadedFrom, 0);
        }
    }
}
