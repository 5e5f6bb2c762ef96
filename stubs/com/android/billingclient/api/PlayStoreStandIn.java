// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory "Play Store" the stand-in client answers from. It owns nothing until a test adds a
 * purchase; acknowledge and consume change it. Tests call {@link #reset()} between runs.
 */
public final class PlayStoreStandIn {

    /** Owned purchases by token, as the JSON a {@link Purchase} is read from. */
    private static final Map<String, JSONObject> OWNED = new LinkedHashMap<>();

    private PlayStoreStandIn() {
    }

    /** Test only: the user owns productId under token. */
    public static synchronized void addOwnedPurchase(String productId, String token, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("purchaseToken", token);
            json.put("purchaseState", 0);
            json.put("acknowledged", acknowledged);
            OWNED.put(token, json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The owned purchases, in the order they were added. */
    public static synchronized List<Purchase> ownedPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (JSONObject json : OWNED.values()) {
                purchases.add(new Purchase(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return purchases;
    }

    public static synchronized void acknowledge(String token) {
        JSONObject json = OWNED.get(token);
        if (json != null) {
            try {
                json.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized void consume(String token) {
        OWNED.remove(token);
    }

    /** One one-time product per id asked. */
    public static synchronized List<d_2> productDetails(List<String> ids, String packageName) {
        List<d_2> details = new ArrayList<>();
        try {
            for (String id : ids) {
                JSONObject json = new JSONObject();
                json.put("productId", id);
                json.put("type", "inapp");
                json.put("packageName", packageName);
                json.put("name", id);
                json.put("price", "0.99 USD");
                json.put("offerToken", "offer-" + id);
                details.add(new d_2(json));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return details;
    }

    public static synchronized void reset() {
        OWNED.clear();
    }
}
