/*
 * Passes purchase updates from the billing layer to MainActivity. An update is acted on only when
 * the result's a field is 0: each purchase goes to handlePurchase in list order, and an empty list
 * calls updateAdConsent instead. Any other result is ignored.
 */
package app.main;

import androidx.annotation.NonNull;

import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.sytenia.s20.theme.activity.MainActivity;

import java.util.List;

public final class PurchaseUpdateListener implements PurchaseUpdateCallback {

    public final MainActivity activity;

    public PurchaseUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        if (billingResult.a == 0) {
            if (purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    activity.handlePurchase(purchase);
                }
            } else {
                activity.updateAdConsent();
            }
        }
    }
}
