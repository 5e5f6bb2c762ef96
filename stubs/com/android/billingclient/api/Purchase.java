// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** An owned purchase, as the JSON the store wrote. */
public class Purchase {

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
