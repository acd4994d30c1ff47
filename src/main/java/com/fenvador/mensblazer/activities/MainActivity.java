/*
 * Entry screen that closes at once with a toast when no network is connected. Otherwise it sets up
 * the toolbar, a banner ad and the gallery entry, which opens ImageGalleryActivity through
 * OpenGalleryClickListener. The back key shows a rate dialog while the stored "isFirstApp"
 * preference is true, and that dialog's Close button finishes the activity through
 * ExitDialogClickListener. The options menu has one item that shares a text about the app.
 */
package com.fenvador.mensblazer.activities;

import android.support.v7.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.b.b.a.a.c_2;
import c.b.b.a.g.vm;
import app.listeners.MainAdListener;
import app.listeners.OpenGalleryClickListener;
import app.listeners.RateClickListener;
import app.listeners.ExitDialogClickListener;

import com.google.android.gms.ads.AdView;
import com.fenvador.mensblazer.R;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public c_2 adRequest;
    /**
     * Read before the network check, so it is set even when the activity finishes at once.
     */
    public Boolean isFirstApp;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        connectivityManager = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that the same as disconnected.
        networkInfo =
                connectivityManager.getActiveNetworkInfo();
        SharedPreferences preferences = getSharedPreferences
                ("PREFERENCE", MODE_PRIVATE);
        // Defaults to true when the key has never been written.
        isFirstApp = preferences.getBoolean("isFirstApp", true);
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(MainActivity.this, "Check Your Internet " +
                    "Connectivity", Toast.LENGTH_SHORT).show();
            // The setup in the else branch never runs here, so adView stays null; this is why
            // onPause, onResume and onDestroy check it.
            finish();
        } else {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            // Called with this activity and an ID string before the banner view is loaded.
            vm.a().a(this, "ca-app-pub-0000000000000000~0000000000", null);
            // The view with id ll_handbag serves as the gallery entry.
            LinearLayout llGallery = findViewById(R.id.ll_handbag);
            adView = findViewById(R.id.adView);
            adRequest = new c_2.a_2()
                    .a();
            adView.setAdListener(new MainAdListener(this));
            adView.a(adRequest);
            llGallery.setOnClickListener(new OpenGalleryClickListener(this));
        }
    }

    public void showRateDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Rate App");
        // Setting Dialog Message
        alertDialog.setMessage("If You Like " + getResources().getString(R
                .string.app_name) + " App, Please Give us Your Valuable Rating." +
                " Thanks for Your Support!");
        // Setting Positive "Rate Me!" Button
        alertDialog.setPositiveButton("Rate Me!", new RateClickListener(this));
        // Setting Negative "Close" Button
        alertDialog.setNegativeButton("Close", new ExitDialogClickListener
                (this));
        alertDialog.create().show();
    }

    @Override
    public void onBackPressed() {
        getSharedPreferences("apprater", MODE_PRIVATE);
        // While the flag is true, back never reaches super.onBackPressed, and the dialog is shown
        // instead.
        if (isFirstApp) {
            showRateDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The item is added without an id, so its id is 0, which onOptionsItemSelected checks for.
        menu.add("Share App").setIcon(R.drawable.ic_share).setShowAsAction
                (MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public void onDestroy() {
        if(adView!=null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share text ends with this app's package name, taken from getPackageName at run
            // time.
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Download the Men's Blazer Collection App with many New Designs. Click On Below Link \n https://play.google.com/store/apps/details?id="+getPackageName());
            sendIntent.setType("text/plain");
            // createChooser makes the system show an app picker titled "Share via" each time,
            // rather than using a default app.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // As in the other activities, the ad view's b() runs before super.onPause, and c() runs
        // after super.onResume.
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
