package app.listeners;

import android.view.View;

import com.fenvador.mensblazer.activities.ImageGalleryActivity;

/**
 * Banner listener; shows the banner, which the layout starts hidden, once its ad has loaded.
 */
public class GalleryAdListener extends c.b.b.a.a.a_2 {

    public final ImageGalleryActivity activity;

    public GalleryAdListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // adView is read at call time, so it must be assigned before b() is called.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
