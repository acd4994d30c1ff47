package a.b.f.b;

import android.content.Context;

/**
 * Stand-in for the support library's context compat (obfuscated name kept): permission check.
 */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
