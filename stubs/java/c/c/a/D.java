package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loader c.c.a, which no registry serves (obfuscated names kept; own code
 * written from its callers): the one loader. Loads run off the main thread through the request
 * handler z, and each bitmap is set on its ImageView on the main thread.
 */
public class D {

    /** Where an image was loaded from. */
    public enum b_2 {
        DISK, NETWORK
    }

    private static D singleton;

    public final Context context;
    public final K handler = new z(new r(), new N());
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Handler main = new Handler(Looper.getMainLooper());
    /** The newest request of each target, so that a recycled view shows only its own image. */
    public final Map<ImageView, I> targets = new WeakHashMap<>();

    D(Context context) {
        this.context = context;
    }

    public static synchronized D a(Context context) {
        if (singleton == null) {
            singleton = new D(context.getApplicationContext());
        }
        return singleton;
    }

    public J a(String path) {
        return new J(this, Uri.parse(path));
    }

    void a(final I request, final ImageView target, final Runnable callback) {
        targets.put(target, request);
        executor.execute(() -> {
            final Bitmap bitmap = a(request);
            main.post(() -> {
                if (bitmap != null && targets.get(target) == request) {
                    target.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        });
    }

    /** Fetches and transforms the image, retrying as the handler allows; null when it fails. */
    Bitmap a(I request) {
        if (!handler.a(request)) {
            return null;
        }
        int retries = handler.a();
        while (true) {
            try {
                K.a_2 result = handler.a(request, request.d);
                return result != null ? a(result, request) : null;
            } catch (IOException e) {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (retries-- <= 0 || !handler.b() || !handler.a(false, network)) {
                    return null;
                }
            }
        }
    }

    static Bitmap a(K.a_2 result, I request) {
        Bitmap bitmap = result.a;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeStream(result.b);
            U.a(result.b);
        }
        int width = request.targetWidth, height = request.targetHeight;
        if (bitmap == null || width == 0) {
            return bitmap;
        }
        if (request.centerCrop) {
            float scale = Math.max((float) width / bitmap.getWidth(),
                    (float) height / bitmap.getHeight());
            int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
            int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                    (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
