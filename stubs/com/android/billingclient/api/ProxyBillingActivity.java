// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The stand-in's purchase screen. Buying never pays: it reports USER_CANCELED to the client's
 * receiver and finishes.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        result.setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "USER_CANCELED");
        sendBroadcast(result);
        finish();
    }
}
