/*
 * Opens the image grid when the main screen's gallery entry is tapped. The launch intent's extras
 * carry a list of image URLs and a title.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvador.mensblazer.activities.ImageGalleryActivity;
import com.fenvador.mensblazer.activities.MainActivity;

import java.util.ArrayList;

import app.gallery.core.util.DisplayUtils;

public class OpenGalleryClickListener implements View.OnClickListener {

    public final MainActivity activity;


    public OpenGalleryClickListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity, ImageGalleryActivity.class);
        ArrayList<String> imgUrls = new ArrayList<String>();
        // j runs from 1 to 123, so 123 URLs are built: the first ends in "mb (1).jpg" and the last
        // in "mb (123).jpg".
        for (int j = 1; j < 124; j++) {
            imgUrls.add(DisplayUtils.IMAGE_BASE_URL + "mb (" + j + ").jpg");
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones ImageGalleryActivity reads in onCreate.
        bundle.putStringArrayList("KEY_IMAGES",
                imgUrls);
        bundle.putString("KEY_TITLE",
                "Mens Blazer");
        i.putExtras(bundle);
        activity.startActivity(i);

    }
}
