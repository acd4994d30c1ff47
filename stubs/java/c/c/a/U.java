package c.c.a;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in part of the image loader c.c.a (obfuscated names kept): utilities.
 */
final class U {

    static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    static void a(InputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
