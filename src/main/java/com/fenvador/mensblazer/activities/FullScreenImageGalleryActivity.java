/*
 * Shows one image from a URL list full screen, titled by its position, with a download action and
 * ads. onCreate reads the list and position from the intent extras and hands the chosen URL and
 * the image view to D's call chain. It also wires the download text to
 * StoragePermissionClickListener, which either calls downloadImage at once or stores the URL in
 * pendingUrl and asks for permission. onRequestPermissionsResult then downloads pendingUrl. After
 * a download, ImageDownloadTask reads interstitialAd through getInterstitialAd; that field is set
 * in onCreate, before any tap can start a download.
 */
package com.fenvador.mensblazer.activities;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.b.a.a.c_2;
import c.b.b.a.a.g_2;
import c.c.a.D;
import app.listeners.ImageDownloadTask;
import app.listeners.StoragePermissionClickListener;
import app.gallery.core.listeners.FullScreenAdListener;

import com.google.android.gms.ads.AdView;
import com.fenvador.mensblazer.R;

import java.util.List;

public class FullScreenImageGalleryActivity extends AppCompatActivity {


    public ImageView image;
    public Toolbar toolbar;
    public c_2 adRequest;
    public AdView adView;
    public g_2 interstitialAd;
    public List<String> images;
    public int position;
    public ImageView progressView;
    public String imageUrl;
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult; both sides read this one static field.
     */
    public static int permissionRequestCode = 123;
    /**
     * URL held while a permission request is pending; it is downloaded once permission is granted.
     */
    public String pendingUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_gallery);
        progressView = findViewById(R.id.prog);
        progressView.startAnimation(AnimationUtils.loadAnimation(this, R.anim
                .scale));
        image = findViewById(R.id.img);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras leave images null, and get below then throws.
                images = bundle.getStringArrayList("KEY_IMAGES");
                // getInt gives 0 when the key is absent, so the first image is then shown.
                position = bundle.getInt("KEY_POSITION");
            }
        }

        // The title is 1-based: position 0 is shown as "Blazer 1".
        getSupportActionBar().setTitle(String.format("Blazer %d", position + 1));

        imageUrl = images.get(position);
        D.a(this).a(imageUrl).a(image);
        TextView downloadText = findViewById(R.id.download);
        downloadText.setOnClickListener(new StoragePermissionClickListener
                (this));
        adView = findViewById(R.id.adView);
        // One request object is built and passed both to the interstitial and to the banner view.
        adRequest = new c_2.a_2()
                .a();
        interstitialAd = new g_2(this);
        interstitialAd.a(getResources().getString(R.string
                .interstitial_id));
        interstitialAd.a(adRequest);
        adView.setAdListener(new FullScreenAdListener(this));
        adView.a(adRequest);

    }

    /**
     * Static accessor the download listener uses to read the URL currently shown.
     */
    public static String getImageUrl(FullScreenImageGalleryActivity
                                             fullScreenImageGalleryActivity) {
        return fullScreenImageGalleryActivity.imageUrl;
    }

    /**
     * Stores url as the pending URL and returns the same string.
     */
    public static String setPendingUrl(FullScreenImageGalleryActivity
                                               fullScreenImageGalleryActivity,
                                       String url) {
        fullScreenImageGalleryActivity.pendingUrl = url;
        return url;
    }

    public static g_2 getInterstitialAd
            (FullScreenImageGalleryActivity
                     fullScreenImageGalleryActivity) {
        return fullScreenImageGalleryActivity.interstitialAd;
    }

    /**
     * Starts a download only when external storage is mounted and url is neither null nor empty;
     * otherwise the call does nothing and shows no message.
     */
    public void downloadImage(String url) {
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) && !TextUtils.isEmpty(url)) {
            ImageDownloadTask imageDownload = new ImageDownloadTask
                    (FullScreenImageGalleryActivity.this, url);
            // The task reads its URL from the constructor; this argument is ignored.
            imageDownload.execute("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String
            permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == permissionRequestCode
                && permissions.length == 1
                && permissions[0].equals(Manifest.permission
                   .WRITE_EXTERNAL_STORAGE) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reached only for this request code with exactly one permission, the storage write
            // one, granted. The length check runs before grantResults[0] is read.
            downloadImage(pendingUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and every item, home or not, is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        // The ad view's b() runs before super.onPause, and c() runs after super.onResume below.
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }
    }
}
