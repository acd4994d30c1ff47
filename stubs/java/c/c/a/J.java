package c.c.a;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in part of the image loader c.c.a (obfuscated names kept): one request being built;
 * c_4 builds it, f says whether a placeholder is wanted, k or g is the placeholder.
 */
public class J {
    public final D loader;
    public final I.a_2 c_4;
    public boolean f = true;
    public Drawable k;
    public int g;

    J(D loader, Uri uri) {
        this.loader = loader;
        c_4 = new I.a_2(uri);
    }

    public void a(ImageView target) {
        a(target, null);
    }

    /** Shows the placeholder at once, then loads; callback runs once the image is set. */
    public void a(ImageView target, Runnable callback) {
        if (f) {
            if (g != 0) {
                target.setImageResource(g);
            } else {
                target.setImageDrawable(k);
            }
        }
        loader.a(c_4.a(), target, callback);
    }
}
