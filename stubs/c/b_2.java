// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.android.billingclient.api.c_2;

/** Receives the result of an acknowledge. */
public interface b_2 {

    void a(c_2 result);
}
