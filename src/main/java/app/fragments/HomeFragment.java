/*
 * Builds the home screen as six tappable entries and routes each tap either to the hosting
 * activity or to a dialog. onCreateView inflates the layout, stores the host activity in a field
 * and registers this fragment as the one click listener for every entry. onClick then dispatches
 * on the tapped view's id. The navigation entries cast the stored activity to MainActivity, set
 * its currentScreen string and call maybeShowAd, so the host must be a MainActivity and
 * onCreateView must have run before any click.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.theme.galaxys20.R;

import app.util.AppUtils;
import app.dialogs.DismissDialogListener;
import app.dialogs.DonationPurchaser;
import app.dialogs.DonationSelectionListener;
import app.dialogs.InfoDialog;
import app.dialogs.ProceedDonationListener;
import app.dialogs.RateDialog;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity captured in onCreateView; onClick reads it for every entry and casts it to
     * MainActivity for navigation and more-apps.
     */
    public FragmentActivity activity;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.activity = getActivity();

        View tv_apply_icon = view.findViewById(R.id.tv_apply_icon);
        View tv_wallpapers = view.findViewById(R.id.tv_wallpapers);
        View tv_icons = view.findViewById(R.id.tv_icons);
        View tv_donate_us = view.findViewById(R.id.tv_donate);
        View tv_rate_us = view.findViewById(R.id.tv_rate_us);
        View tv_more_apps = view.findViewById(R.id.tv_more_apps);

        // All six entries share this fragment as their listener, so onClick can tell them apart
        // only by view id.
        tv_apply_icon.setOnClickListener(this);
        tv_wallpapers.setOnClickListener(this);
        tv_icons.setOnClickListener(this);
        tv_donate_us.setOnClickListener(this);
        tv_rate_us.setOnClickListener(this);
        tv_more_apps.setOnClickListener(this);

        return view;
    }

    @SuppressLint("InflateParams")
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_icon: {
                ((MainActivity) activity).showTitle(getString(R.string.apply_icon_pack));
                MainActivity mainActivity = (MainActivity) activity;
                // The screen key is set before maybeShowAd is called, so that call sees the new
                // value.
                mainActivity.currentScreen = "apply_icon";
                mainActivity.maybeShowAd();
            }
            break;
            case R.id.tv_wallpapers:

                // Wallpapers need a connection; when AppUtils reports none, an InfoDialog tagged
                // with the transaction key is shown instead and currentScreen is left unchanged.
                if (AppUtils.isNetworkAvailable(activity)) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.currentScreen = "wallpaper_nav";
                    mainActivity.maybeShowAd();
                    ((MainActivity) activity).showTitle(getString(R.string.wallpapers));
                } else {
                    new InfoDialog(activity, "wallpaper_fragment_transaction").show();
                }

                break;
            case R.id.tv_icons: {
                ((MainActivity) activity).showTitle(getString(R.string.icons));
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.currentScreen = "icons_nav";
                mainActivity.maybeShowAd();
            }
            break;
            case R.id.tv_donate: {
                // One purchaser is shared by the radio-group listener and the proceed listener, so
                // the proceed button acts on whatever the group last selected.
                DonationPurchaser donationPurchaser = new DonationPurchaser(activity);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity,
                        R.style.AlertDialogMaterial));
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.donate_dialog_layout, null);
                // Back presses and outside taps don't close the dialog; the cancel and proceed
                // listeners are handed the dialog instead.
                builder.setCancelable(false);
                builder.setTitle("Select Donation");
                builder.setView(dialogView);
                // The dialog is created before its buttons are wired because the cancel and
                // proceed listeners need the dialog instance.
                AlertDialog dialog = builder.create();
                ((RadioGroup) dialogView.findViewById(R.id.rg_inapp_purchase)).setOnCheckedChangeListener(new DonationSelectionListener(donationPurchaser));
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogListener(dialog));
                dialogView.findViewById(R.id.tv_proceed).setOnClickListener(new ProceedDonationListener(donationPurchaser, dialog));
                // Nothing is shown while the activity is finishing, since adding a dialog window
                // to a finishing activity can fail.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
            break;
            case R.id.tv_rate_us:
                new RateDialog(activity).show();
                break;
            case R.id.tv_more_apps:
                ((MainActivity) activity).openDeveloperPage();
                break;
            default:
                break;
        }
    }
}
