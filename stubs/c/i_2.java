// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

/** Receives purchase updates (purchase flow results). */
public interface i_2 {

    void k(c_2 result, List<Purchase> purchases);
}
