package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan callback; it does nothing when the scan completes.
 */
public class ScanCompletedListener implements MediaScannerConnection
        .OnScanCompletedListener {

    public ScanCompletedListener(ImageDownloadTask task) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
