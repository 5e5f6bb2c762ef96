/*
 * Applies this app's icon pack to the launcher picked by row position, with one switch case per
 * launcher. Each case uses the mechanism that launcher accepts: a launch intent carrying an
 * apply_icon_pack extra, a theme action intent, or a broadcast. When the launcher is not found,
 * shown by a null launch intent or by ActivityNotFoundException, an InfoDialog is shown carrying
 * that launcher's package string. Positions outside 0 to 7 do nothing.
 */
package app.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.theme.galaxys20.R;

import app.dialogs.InfoDialog;
import app.fragments.WallpaperFragment;

public final class LauncherClickListener implements View.OnClickListener
{
    public final LauncherAdapter.LauncherHolder holder;
    public final LauncherAdapter adapter;

    public LauncherClickListener(LauncherAdapter launcherAdapter, LauncherAdapter.LauncherHolder launcherHolder)
    {
        this.adapter = launcherAdapter;
        this.holder = launcherHolder;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment fragment = adapter.host;
        // Read when clicked rather than at bind time, so it matches the row's current place;
        // RecyclerView.NO_POSITION (-1) for a detached row falls to default and does nothing.
        int position = holder.getAdapterPosition();
        // applies the icon pack to the launcher at this position, or shows a dialog if it is missing
        switch (position) {
            case 0:
                {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launchable activity, which is the signal used here for a missing
                    // launcher.
                    Intent launchIntent = fragment.activity.getPackageManager()
                            .getLaunchIntentForPackage(fragment.getString(R.string.android14_launcher_pkg));
                    if (launchIntent != null) {
                        launchIntent.putExtra("apply_icon_pack", fragment.activity.getPackageName());
                        // NEW_TASK starts the launcher in its own task instead of on top of this
                        // app's back stack.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(launchIntent);
                        break;
                    }
                    new InfoDialog(fragment.activity, fragment.getString(R.string.android14_launcher_pkg)).show();
                    break;
                }
            case 1:
                {
                    Intent launchIntent = fragment.activity.getPackageManager()
                            .getLaunchIntentForPackage(fragment.getString(R.string.galaxy_launcher_pkg));
                    if (launchIntent != null) {
                        launchIntent.putExtra("apply_icon_pack", fragment.activity.getPackageName());
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(launchIntent);
                        break;
                    }
                    new InfoDialog(fragment.activity, fragment.getString(R.string.galaxy_launcher_pkg)).show();
                    break;
                }
            case 2:
                {
                    // The action intent is limited to one package, so startActivity throws
                    // ActivityNotFoundException when that package is absent; the catch below is
                    // the only missing-launcher check in this case.
                    Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                    intent.setPackage("com.teslacoilsw.launcher");
                    intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                    intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", fragment.activity.getPackageName());
                    try {
                        fragment.startActivity(intent);
                        break;
                    } catch (ActivityNotFoundException e) {
                        new InfoDialog(fragment.activity, fragment.getString(R.string.nova_launcher_pkg)).show();
                        break;
                    }
                }
            case 3:
                try {
                    Intent intent = new Intent("org.adw.launcher.SET_THEME");
                    intent.putExtra("org.adw.launcher.theme.NAME", fragment.activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.activity.startActivity(intent);
                    break;
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InfoDialog(fragment.activity, fragment.getString(R.string.adw_launcher_pkg)).show();
                    break;
                }
            case 4:
                try {
                    Intent launchIntent = fragment.activity.getPackageManager()
                            .getLaunchIntentForPackage(fragment.getString(R.string.solo_launcher_pkg));
                    // The launcher is opened if installed, or else the dialog is shown; in both
                    // branches the apply-theme broadcast with this app's name and package is then
                    // sent.
                    Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
                    intent.putExtra("EXTRA_THEMENAME", fragment.activity.getResources().getString(R.string.app_name));
                    intent.putExtra("EXTRA_PACKAGENAME", fragment.activity.getPackageName());
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.activity.startActivity(launchIntent);
                    } else {
                        new InfoDialog(fragment.activity, fragment.getString(R.string.solo_launcher_pkg)).show();
                    }
                    fragment.activity.sendBroadcast(intent);
                    break;
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InfoDialog(fragment.activity, fragment.getString(R.string.solo_launcher_pkg)).show();
                    break;
                }
            case 5:
                {
                    Intent launchIntent = fragment.activity.getPackageManager()
                            .getLaunchIntentForPackage(fragment.getString(R.string.action_launcher_pkg));
                    // Unlike cases 0 and 1, this launch intent is started without
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (launchIntent != null) {
                        launchIntent.putExtra("apply_icon_pack", fragment.activity.getPackageName());
                        fragment.startActivity(launchIntent);
                        break;
                    }
                    new InfoDialog(fragment.activity, fragment.getString(R.string.action_launcher_pkg)).show();
                    break;
                }
            case 6:
                // Installation is only checked here; either way a dialog appears, given a message
                // key when the launcher is installed and the package string when it is not.
                if (fragment.activity.getPackageManager()
                        .getLaunchIntentForPackage(fragment.getResources().getString(R.string.holo_launcher_pkg)) != null) {
                    new InfoDialog(fragment.activity, "holo_launcher_msg").show();
                    break;
                }
                new InfoDialog(fragment.activity, fragment.getString(R.string.holo_launcher_pkg)).show();
                break;
            case 7:
                try {
                    // The intent is first built with the package string as its action, and
                    // setAction then replaces it, so only the SET_THEME action is sent.
                    Intent intent = new Intent(fragment.getString(R.string.n_launcher_pkg));
                    intent.setAction("me.craftsapp.nlauncher.SET_THEME");
                    intent.putExtra("me.craftsapp.nlauncher.theme.NAME", fragment.activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.activity.startActivity(intent);
                    break;
                } catch (ActivityNotFoundException | NullPointerException e) {
                    new InfoDialog(fragment.activity, fragment.getString(R.string.n_launcher_pkg)).show();
                    break;
                }
            default:
                break;
        }
    }
}
