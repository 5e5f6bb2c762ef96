package app.dialogs;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.theme.galaxys20.R;

/**
 * A message with an OK button. The key selects the message: the wallpaper keys ask for a network,
 * "holo_launcher_msg" tells how to apply the pack in Holo, and any other key is the package of a
 * launcher that is not installed.
 */
public final class InfoDialog {

    public final Activity activity;
    public final String key;

    public InfoDialog(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public final void show() {
        String message;
        switch (key) {
            case "wallpaper_fragment_transaction":
            case "wallpaper_detail_screen":
                message = activity.getString(R.string.please_check_internet);
                break;
            case "holo_launcher_msg":
                message = activity.getString(R.string.holo_launcher_msg);
                break;
            default:
                message = activity.getString(R.string.launcher_not_installed, key);
                break;
        }
        if (!activity.isFinishing()) {
            new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, R.style.AlertDialogMaterial))
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }
}
