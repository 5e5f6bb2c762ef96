// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.android.billingclient.api.c_2;

import java.util.List;

/** Receives the result of a product details query. */
public interface g_2 {

    void e(c_2 result, List<com.android.billingclient.api.d_2> productDetails);
}
