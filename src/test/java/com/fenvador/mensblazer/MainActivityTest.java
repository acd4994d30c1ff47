/*
 * Robolectric tests of the main screen: online it stays open with the banner and gallery entry
 * shown, offline it toasts and finishes, its first menu item shares a store link through a
 * chooser, Back asks for a rating that opens the store or closes the app, and the gallery entry
 * starts the gallery on the full image list.
 */
package com.fenvador.mensblazer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import com.fenvador.mensblazer.activities.ImageGalleryActivity;
import com.fenvador.mensblazer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.gallery.core.util.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        // Touching Served.DIR starts the image server and sets the base URL property before
        // DisplayUtils reads it, so the URLs checked below point at that server.
        Served.DIR.getClass();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsOnlineWithTheBannerShown() {
        MainActivity activity = start();
        // The default Robolectric environment has an active network, so the activity stays open.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_handbag).getVisibility());
    }

    @Test
    public void offlineItToastsAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the activity is built is what makes its startup check
        // see it as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertEquals("Check Your Internet Connectivity", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareItemStartsAChooserNamingThePackage() {
        MainActivity activity = start();
        MenuItem share = activity.toolbar.getMenu().getItem(0);
        assertEquals("Share App", share.getTitle());
        activity.onOptionsItemSelected(share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.fenvador.mensblazer"));
    }

    @Test
    public void backAsksForARatingThatOpensTheStorePageOrCloses() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listeners through the main looper, so it is idled
        // before checking the result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvador.mensblazer",
                store.getDataString());
        // Rating leaves the activity open; only the negative button, on a second Back, finishes
        // it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryEntryOpensTheGalleryOfAllImages() {
        MainActivity activity = start();
        activity.findViewById(R.id.ll_handbag).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> urls = gallery.getStringArrayListExtra("KEY_IMAGES");
        // The list holds 123 URLs, numbered from mb (1).jpg under IMAGE_BASE_URL.
        assertEquals(123, urls.size());
        assertEquals(DisplayUtils.IMAGE_BASE_URL + "mb (1).jpg", urls.get(0));
        assertEquals("Mens Blazer", gallery.getStringExtra("KEY_TITLE"));
    }
}
