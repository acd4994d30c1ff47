/*
 * Starts a download of the image shown in FullScreenImageGalleryActivity when its download text is
 * tapped, asking for storage write permission first if it is not yet held. Without permission, the
 * current URL is stored as the activity's pending URL and the request is sent with the activity's
 * static request code. The activity's permission callback then downloads that pending URL.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.fenvador.mensblazer.activities.FullScreenImageGalleryActivity;

public class StoragePermissionClickListener implements View.OnClickListener {

    public final FullScreenImageGalleryActivity activity;

    public StoragePermissionClickListener(FullScreenImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // remember the url so the download can start once permission is granted
            FullScreenImageGalleryActivity.setPendingUrl(activity,
                    FullScreenImageGalleryActivity.getImageUrl(activity));
            // The answer arrives later in the activity's onRequestPermissionsResult, which acts
            // only when the code matches permissionRequestCode.
            ActivityCompat.requestPermissions(activity, new
                            String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    FullScreenImageGalleryActivity.permissionRequestCode);
        } else {
            // Permission has already been granted
            activity.downloadImage(FullScreenImageGalleryActivity.getImageUrl
                    (activity));
        }
    }
}
