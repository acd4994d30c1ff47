/*
 * Robolectric tests of z built over a downloader that always yields three zero bytes, with the
 * cache flag and length each test picks; they check which URL schemes a(request) accepts, that a
 * zero-length answer from disk throws, and that a network answer is marked NETWORK and its length
 * reaches the N it was given.
 */
package c.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class zTest {

    private static I request(String url) {
        return new I.a_2(Uri.parse(url)).a();
    }

    /** A handler whose downloader answers three bytes, as cached or not, with that length. */
    private static z handler(final boolean fromCache, final long length, N stats) {
        // Both arguments are ignored, so every request gets the same answer.
        return new z(new r() {
            @Override
            public a_2 a(Uri uri, int networkPolicy) {
                return new a_2(new ByteArrayInputStream(new byte[3]), fromCache, length);
            }
        }, stats);
    }

    @Test
    public void handlesOnlyLowercaseHttpAndHttps() {
        z handler = handler(false, 3, new N());
        assertTrue(handler.a(request("http://host/a.jpg")));
        assertTrue(handler.a(request("https://host/a.jpg")));
        assertFalse(handler.a(request("HTTP://host/a.jpg")));
        assertFalse(handler.a(request("file:///a.jpg")));
    }

    @Test(expected = IOException.class)
    public void aZeroLengthDiskResponseThrows() throws IOException {
        handler(true, 0, new N()).a(request("http://host/a.jpg"), 0);
    }

    @Test
    public void aNetworkResponseSendsItsLengthToTheStats() throws IOException {
        N stats = new N();
        K.a_2 result = handler(false, 3, stats).a(request("http://host/a.jpg"), 0);
        assertEquals(D.b_2.NETWORK, result.c);
        // Reading stats.e only after the main looper idles lets any work the call queued there
        // finish first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, stats.e);
    }
}
