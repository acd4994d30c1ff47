package a.b.g.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's app-compat activity base (obfuscated name kept): a framework
 * Activity whose toolbar becomes the framework action bar.
 */
public class m extends Activity {

    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public a_2 i() {
        return getActionBar() != null ? new a_2(getActionBar()) : null;
    }
}
