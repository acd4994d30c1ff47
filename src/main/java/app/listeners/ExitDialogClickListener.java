/*
 * Dialog button handler that finishes the given MainActivity for any button index it receives;
 * MainActivity uses it for the rate dialog's Close button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fenvador.mensblazer.activities.MainActivity;

public class ExitDialogClickListener implements DialogInterface
        .OnClickListener {

    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
