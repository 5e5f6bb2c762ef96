// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import org.json.JSONObject;

/** Product details, read from the store's JSON. */
public final class d_2 {

    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;

    public d_2(JSONObject json) {
        this.b = json;
        this.c = json.optString("productId");
        this.d = json.optString("type");
        this.f = json.optString("skuDetailsToken");
        this.g = json.has("serializedDocid") ? json.optString("serializedDocid") : null;
    }

    /** The one-time offer, or null when the details carry none. */
    public a_2 a() {
        if (!b.has("offerToken")) {
            return null;
        }
        return new a_2(b.optString("offerToken"));
    }

    /** A one-time offer. */
    public static final class a_2 {

        public final String a;

        a_2(String offerToken) {
            this.a = offerToken;
        }
    }
}
