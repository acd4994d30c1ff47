package c.c.a;

import android.net.Uri;

/**
 * Stand-in part of the image loader c.c.a (obfuscated names kept): one request, e its Uri and d
 * its network policy, built by a_2.
 */
public class I {
    public final Uri e;
    public int d;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean centerCrop;

    I(a_2 builder) {
        e = builder.uri;
        targetWidth = builder.targetWidth;
        targetHeight = builder.targetHeight;
        centerCrop = builder.f;
    }

    /** Builder: a(w, h) resizes, f asks for center crop, g for center inside. */
    public static class a_2 {
        public final Uri uri;
        public int targetWidth;
        public int targetHeight;
        public boolean f;
        public boolean g;

        public a_2(Uri uri) {
            this.uri = uri;
        }

        public a_2 a(int width, int height) {
            targetWidth = width;
            targetHeight = height;
            return this;
        }

        public I a() {
            return new I(this);
        }
    }
}
