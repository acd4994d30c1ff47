package a.b.f.a;

import android.app.Activity;

/**
 * Stand-in for the support library's activity compat (obfuscated name kept): permission request.
 */
public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
