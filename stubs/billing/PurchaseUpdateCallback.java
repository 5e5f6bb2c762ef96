// Stand-in for the Google Play Billing Library, not the real library.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Receives the owned purchases of a query. */
public interface PurchaseUpdateCallback {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
