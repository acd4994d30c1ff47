package app.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.fenvador.mensblazer.R;
import com.fenvador.mensblazer.activities.FullScreenImageGalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Downloads the image at url into the app folder on external storage, showing a progress dialog
 * meanwhile.
 */
public class ImageDownloadTask extends AsyncTask<String, String, Bitmap> {
    public ProgressDialog progressDialog;
    public final FullScreenImageGalleryActivity activity;
    public final String url;

    public ImageDownloadTask(FullScreenImageGalleryActivity activity,
                             String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog is created on the UI thread here, and onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public Bitmap doInBackground(String... params) {
        File outputFile = null;
        try {
            URL downloadUrl = new URL(url);
            File file = new File(Environment.getExternalStorageDirectory() +
                    "/Mens Blazer/");
            // have the object build the directory structure, if needed.
            if (!file.exists()) {
                // Only mkdir is called, so a missing parent folder is not created.
                file.mkdir();
            }
            // Names are random in 0..9999; one already taken is drawn again, so no saved image is
            // overwritten.
            do {
                outputFile = new File(file, new Random().nextInt(10000) +
                        ".jpg");
            } while (outputFile.exists());
            String[] paths = new String[]{outputFile.toString()};
            HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            InputStream input = null;
            // input stays null for any status other than OK, and the read loop below then throws;
            // the catch blocks turn that into a null result.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                input = connection.getInputStream();
            }
            FileOutputStream output = new FileOutputStream(outputFile);
            byte data[] = new byte[1024];
            int count;
            try {
                while ((count = input.read(data)) > 0) {
                    // writing data to file
                    output.write(data, 0, count);
                }
            } finally {
                // closing output stream
                output.close();
                if (input != null) {
                    input.close();
                }
                connection.disconnect();
            }
            MediaScannerConnection.scanFile(activity, paths, null, new
                    ScanCompletedListener(this));
            // The saved image, so that onPostExecute tells of the success.
            return BitmapFactory.decodeFile(outputFile.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The download failed: the empty or partial file is removed, and the null result keeps
        // onPostExecute from telling of a save.
        if (outputFile != null) {
            outputFile.delete();
        }
        return null;

    }

    @Override
    public void onPostExecute(Bitmap result) {
        if (result != null) {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.file_saved),
                    Toast.LENGTH_SHORT).show();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The interstitial is shown only when it exists and a_5.a() reports it ready.
        if (FullScreenImageGalleryActivity.getInterstitialAd(activity) !=
                null && FullScreenImageGalleryActivity.getInterstitialAd
                (activity).a_5.a()) {
            FullScreenImageGalleryActivity.getInterstitialAd(activity).a_5
                    .b();
            FullScreenImageGalleryActivity.getInterstitialAd(activity)
                    .a(new InterstitialCloseListener(this));
        }
    }
}
