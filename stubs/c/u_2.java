// Stand-in for the Google Play Billing Library, not the real library.
package c;

import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.zzu;

/** Timeout task: 1 tells an acknowledge listener, 2 a purchases query listener, SERVICE_TIMEOUT. */
public final class u_2 implements Runnable {

    private final com.android.billingclient.api.a_2 client;
    private final Object listener;
    private final int kind;

    public u_2(com.android.billingclient.api.a_2 client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            client.f.a(j_2.B(24, 3, f_2.k));
            ((b_2) listener).a(f_2.k);
        } else {
            client.f.a(j_2.B(24, 9, f_2.k));
            ((PurchaseUpdateCallback) listener).onPurchasesUpdated(f_2.k, zzu.zzk());
        }
    }
}
