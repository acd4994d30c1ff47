/*
 * Robolectric tests of the full-screen viewer's download button against the test image server:
 * with permission the image is saved, scanned and announced, then an interstitial shows; without
 * it the viewer asks first and saves the remembered URL only once granted; a URL with no file is
 * never announced as saved.
 */
package com.fenvador.mensblazer;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.fenvador.mensblazer.Served.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.fenvador.mensblazer.activities.FullScreenImageGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.gallery.core.util.DisplayUtils;
import app.listeners.InterstitialCloseListener;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    static {
        // Touching Served.DIR starts the server and sets its address property before DisplayUtils
        // is first loaded, since IMAGE_BASE_URL reads that property only once, at class
        // initialisation.
        Served.DIR.getClass();
    }

    private static FullScreenImageGalleryActivity open(String url) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent().putExtra("KEY_IMAGES",
                new ArrayList<>(Collections.singletonList(url)));
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once.
        return Robolectric.buildActivity(FullScreenImageGalleryActivity.class, intent).setup()
                .get();
    }

    /** Waits for the download that the progress dialog stands for. */
    private static void awaitDownload() throws InterruptedException {
        // Fails at once unless a progress dialog is up, which shows the click really started a
        // download; then runs the main looper until that dialog closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitUntil(() -> !progress.isShowing());
    }

    /** Checks that the image served as name was saved, scanned and told of. */
    private static void assertSaved(String name) throws Exception {
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Mens Blazer")
                .listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // The saved bytes must equal the served file's, so the image is stored as downloaded, not
        // re-encoded.
        assertArrayEquals(Files.readAllBytes(new File(Served.DIR, name).toPath()),
                Files.readAllBytes(saved[0].toPath()));
        assertEquals(Collections.singleton(saved[0].toString()),
                ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_saved),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withPermissionItSavesTheImageAndShowsTheInterstitial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        FullScreenImageGalleryActivity activity = open(Served.jpeg("d (1).jpg", 50, 40));
        activity.findViewById(R.id.download).performClick();
        awaitDownload();
        assertSaved("d (1).jpg");
        // A dialog still showing after the progress one closed, together with the listener check
        // below, shows the interstitial came up with its close listener.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.interstitialAd.listener instanceof InterstitialCloseListener);
    }

    @Test
    public void withoutPermissionItAsksAndDownloadsTheRememberedUrlOnlyOnceGranted()
            throws Exception {
        String url = Served.jpeg("d (2).jpg", 50, 40);
        FullScreenImageGalleryActivity activity = open(url);
        activity.findViewById(R.id.download).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity)
                .getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The URL is kept while the permission request is pending.
        assertEquals(url, activity.pendingUrl);

        activity.onRequestPermissionsResult(123, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial leaves no dialog at all, so nothing was downloaded.
        assertNull(ShadowDialog.getLatestDialog());

        // Pointing imageUrl at a missing file before the grant means a saved copy of d (2).jpg can
        // only have come from pendingUrl.
        activity.imageUrl = DisplayUtils.IMAGE_BASE_URL + "gone.jpg";
        activity.onRequestPermissionsResult(123, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        awaitDownload();
        assertSaved("d (2).jpg");
    }

    @Test
    public void aMissingImageIsNotToldAsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        FullScreenImageGalleryActivity activity = open(DisplayUtils.IMAGE_BASE_URL + "gone.jpg");
        activity.findViewById(R.id.download).performClick();
        awaitDownload();
        // gone.jpg is never written to the folder, so the download fails and no toast may appear.
        assertNull(ShadowToast.getLatestToast());
    }
}
