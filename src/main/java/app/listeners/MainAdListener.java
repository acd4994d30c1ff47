package app.listeners;

import android.view.View;

import com.fenvador.mensblazer.activities.MainActivity;

/**
 * Banner listener; shows the banner, which the layout starts hidden, once its ad has loaded.
 */
public class MainAdListener extends c.b.b.a.a.a_2 {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // Needs activity.adView to be set by the time b() is called.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
