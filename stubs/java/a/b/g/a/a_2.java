package a.b.g.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar (obfuscated name kept), over the framework one.
 */
public class a_2 {
    public final ActionBar a;

    public a_2(ActionBar actionBar) {
        a = actionBar;
    }

    /** Shows the home button as up. */
    public void c(boolean showHomeAsUp) {
        a.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        a.setTitle(title);
    }
}
