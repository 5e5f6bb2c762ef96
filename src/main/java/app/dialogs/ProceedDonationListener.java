/*
 * Click listener for the proceed button: it closes the dialog, then asks the shared
 * DonationPurchaser to buy the tier selected last.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ProceedDonationListener implements View.OnClickListener {

    public final DonationPurchaser purchaser;
    public final AlertDialog dialog;

    public ProceedDonationListener(DonationPurchaser purchaser, AlertDialog dialog) {
        this.purchaser = purchaser;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        purchaser.purchase();
    }
}
