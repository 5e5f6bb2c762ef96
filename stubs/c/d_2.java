// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.android.billingclient.api.c_2;

/** Receives the result of the billing setup. */
public interface d_2 {

    void a(c_2 result);
}
