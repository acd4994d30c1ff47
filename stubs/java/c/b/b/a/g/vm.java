package c.b.b.a.g;

import android.content.Context;

/**
 * Stand-in for the ads SDK's initialisation (ads are not rebuilt, so there is nothing to start).
 */
public class vm {
    private static final vm INSTANCE = new vm();

    public static vm a() {
        return INSTANCE;
    }

    public void a(Context context, String applicationId, Object settings) {
    }
}
