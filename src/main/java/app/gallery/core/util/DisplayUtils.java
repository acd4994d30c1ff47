package app.gallery.core.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * IMAGE_BASE_URL is fixed when this class first loads; setting the property afterwards changes
 * nothing.
 */
public class DisplayUtils {

    /**
     * Base of the gallery's image URLs; the system property mensblazer.images points it at the
     * image host, by default one on this machine.
     */
    public static final String IMAGE_BASE_URL = System.getProperty("mensblazer.images",
            "http://127.0.0.1:8080/");

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Large screens and up count as tablets. */
    public static boolean isTablet(Context context) {
        // Size values rise from small to xlarge, so >= LARGE also takes xlarge; an undefined size
        // (0) is not a tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
