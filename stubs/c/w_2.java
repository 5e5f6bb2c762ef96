// Stand-in for the Google Play Billing Library, not the real library.
package c;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.concurrent.Callable;

/**
 * The buy: answers RESPONSE_CODE 0 with a BUY_INTENT for the stand-in's purchase screen
 * ({@link ProxyBillingActivity}, which never pays).
 */
public final class w_2 implements Callable<Bundle> {

    private final com.android.billingclient.api.a_2 client;
    private final String productId;

    public w_2(com.android.billingclient.api.a_2 client, int apiVersion, String productId, String type,
               com.android.billingclient.api.b_2 flowParams, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        Intent intent = new Intent(client.e, ProxyBillingActivity.class);
        intent.putExtra("productId", productId);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.e, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }
}
