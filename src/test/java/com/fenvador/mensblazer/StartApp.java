package com.fenvador.mensblazer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvador.mensblazer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.core.util.DisplayUtils;

/**
 * The app's start in its host here (README: mvn -q test -Dtest=StartApp): Robolectric launches
 * MainActivity, the manifest's launcher activity, against the stub image server, and prints what
 * the screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Shows which folder and address this run serves.
        System.out.println("serving " + Served.DIR + " at " + DisplayUtils.IMAGE_BASE_URL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden views and all their children are skipped, so only what is on screen prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own package, get a name; others, such as
        // generated ids or NO_ID, print without one.
        System.out.println(indent + view.getClass().getName()
                + ((view.getId() >>> 24) == 0x7f ? " #" + view.getResources()
                .getResourceEntryName(view.getId()) : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
