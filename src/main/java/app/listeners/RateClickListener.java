/*
 * Opens the app's store listing from the rate dialog by starting an ACTION_VIEW intent on its web
 * URL.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenvador.mensblazer.activities.MainActivity;

/**
 * Positive button of the rate dialog; opens the app's store page.
 */
public class RateClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listing id is the running package name; which button was pressed and the dialog
        // itself are not read.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
