/*
 * Robolectric tests of the grid gallery and its full-screen viewer over three served URLs: a wide
 * image, a tall one and one with no file. The grid needs three columns, four on a large screen,
 * square center-cropped cells sized to the screen width, a kept placeholder for the missing file,
 * and a rebuild on rotation.
 */
package com.fenvador.mensblazer;

import static com.fenvador.mensblazer.Served.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fenvador.mensblazer.activities.FullScreenImageGalleryActivity;
import com.fenvador.mensblazer.activities.ImageGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import app.gallery.core.util.DisplayUtils;
import c.c.a.D;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final ArrayList<String> URLS = new ArrayList<>();

    static {
        try {
            // a wide image whose middle third is red and whose sides are blue, so that only a
            // center crop fills a square cell with red
            BufferedImage wide = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 100; y++) {
                    // Worked numbers: a square crop of 300x100 keeps the middle 100 columns, x 100
                    // to 199 (offset (300-100)/2), inside the red band 96 to 207 with a few
                    // columns spare for JPEG blur.
                    wide.setRGB(x, y, x >= 96 && x < 208 ? 0xff0000 : 0x0000ff);
                }
            }
            // This first use of Served starts the server and sets its address before the next line
            // makes DisplayUtils read it.
            ImageIO.write(wide, "jpg", new File(Served.DIR, "g (1).jpg"));
            URLS.addAll(Arrays.asList(DisplayUtils.IMAGE_BASE_URL + "g (1).jpg",
                    Served.jpeg("g (2).jpg", 120, 400), DisplayUtils.IMAGE_BASE_URL + "gone.jpg"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static ActivityController<ImageGalleryActivity> gallery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class)
                .putExtra("KEY_IMAGES", URLS).putExtra("KEY_TITLE", "Mens Blazer");
        return Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup();
    }

    /**
     * Takes the child at that index, which matches the adapter position only while all three cells
     * are laid out in order on screen.
     */
    private static ImageView cell(RecyclerView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.iv);
    }

    private static int columns(RecyclerView grid) {
        return ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
    }

    /** Waits for every load, then checks the cells: two images of size square, one placeholder. */
    private static void assertCells(RecyclerView grid, int size) throws InterruptedException {
        // D.a returns one shared loader whose fixed thread pool is a ThreadPoolExecutor; completed
        // count reaching task count means every load has run.
        ThreadPoolExecutor loads = (ThreadPoolExecutor) D.a(grid.getContext()).executor;
        waitUntil(() -> grid.getChildCount() == 3
                && loads.getCompletedTaskCount() == loads.getTaskCount());
        // Loaded bitmaps are set through posts to the main looper, so it is idled once more before
        // the cells are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = ((BitmapDrawable) cell(grid, i).getDrawable()).getBitmap();
            assertEquals(size, bitmap.getWidth());
            assertEquals(size, bitmap.getHeight());
        }
        Bitmap crop = ((BitmapDrawable) cell(grid, 0).getDrawable()).getBitmap();
        // The first and last columns at mid-height must both be red, which only a center crop
        // gives; scaling the whole wide image would put blue at both edges.
        for (int x : new int[]{0, size - 1}) {
            int pixel = crop.getPixel(x, size / 2);
            assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 50);
        }
        // A failed load sets nothing, so the missing image's cell keeps the placeholder set before
        // loading.
        assertEquals(R.drawable.loader,
                shadowOf(cell(grid, 2).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gridShowsEachImageCroppedToASquareCellAndRebuildsOnRotation() throws Exception {
        ActivityController<ImageGalleryActivity> controller = gallery();
        ImageGalleryActivity activity = controller.get();
        assertEquals("Mens Blazer", activity.getSupportActionBar().getTitle());
        assertEquals(3, columns(activity.recyclerView));
        // Cells are the screen width split by the column count: 320/3 = 106 pixels square.
        assertCells(activity.recyclerView, 320 / 3);

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources()
                .getConfiguration());
        // The same instance means the rotation was handled without recreating the activity; the
        // cells then follow the landscape width, 470/3 = 156.
        assertEquals(activity, controller.get());
        assertCells(activity.recyclerView, 470 / 3);
    }

    @Test
    @Config(qualifiers = "large")
    public void aLargeScreenGetsFourColumns() throws Exception {
        ImageGalleryActivity activity = gallery().get();
        assertEquals(4, columns(activity.recyclerView));
        assertCells(activity.recyclerView, 480 / 4);
    }

    @Test
    public void tappingACellShowsThatImageFullScreen() throws Exception {
        ImageGalleryActivity activity = gallery().get();
        waitUntil(() -> activity.recyclerView.getChildCount() == 3);
        activity.recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageGalleryActivity.class.getName(),
                intent.getComponent().getClassName());
        assertEquals(URLS, intent.getStringArrayListExtra("KEY_IMAGES"));
        // The viewer gets the whole list plus the tapped index, here 1 for the second cell.
        assertEquals(1, intent.getIntExtra("KEY_POSITION", -1));

        FullScreenImageGalleryActivity full = Robolectric.buildActivity(
                FullScreenImageGalleryActivity.class, intent).setup().get();
        assertEquals("Blazer 2", full.getSupportActionBar().getTitle());
        waitUntil(() -> full.image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) full.image.getDrawable()).getBitmap();
        // The viewer shows the tall image at its served 120x400 size, with no square crop.
        assertEquals(120, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
    }

    @Test
    public void upGoesBackOnBothScreens() {
        ImageGalleryActivity activity = gallery().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        Intent intent = new Intent().putExtra("KEY_IMAGES", URLS);
        FullScreenImageGalleryActivity full = Robolectric.buildActivity(
                FullScreenImageGalleryActivity.class, intent).setup().get();
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertTrue(full.isFinishing());
    }
}
