package com.fenvador.mensblazer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.gallery.core.util.DisplayUtils;
import imageserver.ImageServer;

/**
 * The stub image server for tests, one a JVM on a free port over a folder of images that the
 * tests make; its address is the setting that DisplayUtils reads, so test classes touch DIR first.
 */
public final class Served {
    public static final File DIR;

    static {
        try {
            // Another class loader that runs this block finds the property set and reuses the
            // running server and folder.
            if (System.getProperty("mensblazer.images") == null) {
                File dir = Files.createTempDirectory("images").toFile();
                // Port 0 lets the system pick a free port.
                ServerSocket server = ImageServer.start(dir, 0);
                // The folder is recorded in a property so that DIR can be read back from it in
                // every load.
                System.setProperty("mensblazer.images.dir", dir.getPath());
                System.setProperty("mensblazer.images",
                        "http://127.0.0.1:" + server.getLocalPort() + "/");
            }
            DIR = new File(System.getProperty("mensblazer.images.dir"));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Serves a new JPEG of that size and gives its URL. */
    public static String jpeg(String name, int width, int height) throws IOException {
        // The image is plain black; only its size matters.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(DIR, name));
        return DisplayUtils.IMAGE_BASE_URL + name;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check so posted work has run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test after the deadline instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
