/*
 * Shows the image URLs from its intent as a grid and opens the full-screen view for a tapped cell.
 * The activity serves as both the click listener and the image loader for ImageAdapter. setupGrid
 * builds a fresh layout manager and adapter with 3 columns, or 4 on tablets.
 * onConfigurationChanged calls setupGrid again, so the column count and cell size follow the new
 * screen. A tap sends the whole URL list with the tapped position, so the full-screen view looks
 * its URL up in the same list.
 */
package com.fenvador.mensblazer.activities;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import c.b.b.a.a.c_2;
import c.c.a.D;
import c.c.a.I;
import c.c.a.J;
import app.adapter.ImageAdapter;
import app.listeners.GalleryAdListener;

import com.google.android.gms.ads.AdView;
import com.fenvador.mensblazer.R;

import java.util.ArrayList;

import app.gallery.core.util.DisplayUtils;

public class ImageGalleryActivity extends AppCompatActivity implements
        ImageAdapter.OnItemClickListener, ImageAdapter.ImageLoader {

    public Toolbar toolbar;
    public AdView adView;
    public String title;
    public ArrayList<String> imageUrls;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing extras leave imageUrls and title null, and ImageAdapter then shows no
                // cells.
                imageUrls = bundle.getStringArrayList("KEY_IMAGES");
                title = bundle.getString("KEY_TITLE");
            }
        }
        setContentView(R.layout.activity_image_gallery);
        recyclerView = findViewById(R.id.rv);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        // The grid is built only after setContentView and findViewById, because setupGrid uses
        // recyclerView.
        setupGrid();
        adView = findViewById(R.id.adView);
        c_2 adRequest = new c_2.a_2()
                .a();
        adView.setAdListener(new GalleryAdListener(this));
        adView.a(adRequest);
    }

    @Override
    public void onItemClick( int position) {
        Intent i = new Intent(ImageGalleryActivity.this,
                FullScreenImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        // Same keys that FullScreenImageGalleryActivity reads; the position indexes into this same
        // list.
        bundle.putStringArrayList("KEY_IMAGES",
                imageUrls);
        bundle.putInt("KEY_POSITION", position);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl, int size) {
        // A null or empty URL is skipped and no request is made.
        if (!TextUtils.isEmpty(imageUrl)) {
            // resize, placeholder and center crop are set directly on the request
            J request = D.a(imageView.getContext()).a(imageUrl);
            // c_4.a receives the cell size for both arguments, matching the square cell that
            // ImageAdapter computes.
            request.c_4.a(size, size);
            // Throws IllegalStateException when the request's f flag is false or k is already set;
            // otherwise g gets the loader drawable.
            if (!request.f) {
                throw new IllegalStateException("Already explicitly declared as no placeholder.");
            }
            if (request.k != null) {
                throw new IllegalStateException("Placeholder image already set.");
            }
            request.g = R.drawable.loader;
            I.a_2 builder = request.c_4;
            // Throws if builder.g is already set; otherwise builder.f is set to true before the
            // request is sent to a with the image view.
            if (builder.g) {
                throw new IllegalStateException("Center crop can not be used after calling centerInside");
            }
            builder.f = true;
            request.a(imageView, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilding recomputes both the span and the adapter's itemWidth from the current screen
        // width.
        setupGrid();
    }

    public final void setupGrid() {
        // Uses the same tablet test and column counts as ImageAdapter's itemWidth, so width times
        // span fills the screen up to rounding; for example, 360 × 3 = 1080.
        int span = DisplayUtils.isTablet(ImageGalleryActivity.this) ? 4 :
                3;
        GridLayoutManager layoutManager = new GridLayoutManager
                (ImageGalleryActivity.this, span);
        recyclerView.setLayoutManager(layoutManager);
        ImageAdapter imageAdapter = new ImageAdapter
                (ImageGalleryActivity.this,
                        imageUrls);
        // imageLoader is set before the adapter is attached, as binding calls it directly.
        imageAdapter.clickListener = ImageGalleryActivity.this;
        imageAdapter.imageLoader = ImageGalleryActivity.this;
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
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
