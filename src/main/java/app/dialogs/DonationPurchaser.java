package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.sytenia.s20.theme.activity.MainActivity;

/**
 * Keeps the donation tier chosen in the dialog and buys it; the first tier is chosen at the start.
 */
public final class DonationPurchaser {

    public final FragmentActivity activity;
    public String productId = "silver_donation";

    public DonationPurchaser(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void purchase() {
        ((MainActivity) activity).purchaseProduct(productId);
    }
}
