package c.b.b.a.a;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad (ads are not rebuilt): a load answers at once with an
 * empty ad, shown as an empty full-screen dialog whose closing calls the listener's a().
 */
public class g_2 {
    public final b_2 a_5;
    public a_2 listener;

    public g_2(Context context) {
        a_5 = new b_2(context);
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Load. */
    public void a(c_2 request) {
        a_5.loaded = true;
        if (listener != null) {
            listener.b();
        }
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public class b_2 {
        public final Context context;
        public boolean loaded;

        b_2(Context context) {
            this.context = context;
        }

        /** Whether the ad has loaded. */
        public boolean a() {
            return loaded;
        }

        /** Shows the ad. */
        public void b() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.a();
                }
            });
            dialog.show();
        }
    }
}
