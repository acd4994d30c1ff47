package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan callback; the messages are built but not used anywhere.
 */
public class ScanCompletedListener implements MediaScannerConnection
        .OnScanCompletedListener {

    public ScanCompletedListener(ImageDownloadTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        final String msg = "Scanned " + path + ":";
        final String msg1 = "-> uri=" + uri;
    }
}
