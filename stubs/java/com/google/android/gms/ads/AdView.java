package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.b.a.a.a_2;
import c.b.b.a.a.c_2;

/**
 * Stand-in for the ads SDK's banner view (ads are not rebuilt): every load answers at once with
 * an empty ad.
 */
public class AdView extends FrameLayout {
    public a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Load: the empty ad has loaded. */
    public void a(c_2 request) {
        // Calls back at once on the caller's thread, unlike the ads SDK, whose load is
        // asynchronous.
        if (listener != null) {
            listener.b();
        }
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
