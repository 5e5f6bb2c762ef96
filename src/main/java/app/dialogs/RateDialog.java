/*
 * Shows a themed rating prompt with two buttons: the positive one starts a view intent for this
 * app's store listing, and the negative one has no listener, so it only closes the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.theme.galaxys20.R;

/**
 * Asks for a rating; the rate button opens this app's store page.
 */
public final class RateDialog {

    public final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        // A finishing activity gets no dialog; the call returns without building anything.
        if (activity.isFinishing()) return;
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, R.style.AlertDialogMaterial))
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_msg)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The listing address is built from getPackageName when the button is
                        // clicked, so it always matches the package id of the running build.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
