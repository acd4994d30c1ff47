package app.gallery.core.listeners;

import android.view.View;

import com.fenvador.mensblazer.activities.FullScreenImageGalleryActivity;

/**
 * Banner listener; shows the banner, which the layout starts hidden, once its ad has loaded.
 */
public class FullScreenAdListener extends c.b.b.a.a.a_2 {

    /**
     * b() reads activity.adView when it runs, so adView must be set before b() is called.
     */
    public final FullScreenImageGalleryActivity activity;

    public FullScreenAdListener(FullScreenImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
