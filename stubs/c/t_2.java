// Stand-in for the Google Play Billing Library, not the real library.
package c;

import billing.PurchaseUpdateCallback;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Work run off the main thread against the store, by kind: 1 consume, 2 acknowledge, 3 buy without
 * extra params, 4 owned purchases. Results are posted on the client's main-looper handler.
 */
public final class t_2 implements Callable<Object> {

    private final com.android.billingclient.api.a_2 client;
    private final Object arg;
    private final Object listenerOrType;
    private final int kind;

    public t_2(com.android.billingclient.api.a_2 client, Object arg, Object listenerOrType, int kind) {
        this.client = client;
        this.arg = arg;
        this.listenerOrType = listenerOrType;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 1: {
                final String token = ((a_2) arg).a;
                final j_2 listener = (j_2) listenerOrType;
                // Changes the in-memory store, not the billing service. It then reports the fixed
                // result f_2.a whatever the token, where the library reports the service's
                // response.
                PlayStoreStandIn.consume(token);
                client.c_3.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(f_2.a, token);
                    }
                });
                return null;
            }
            case 2: {
                final b_2 listener = (b_2) listenerOrType;
                PlayStoreStandIn.acknowledge(((a_2) arg).a);
                client.c_3.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(f_2.a);
                    }
                });
                return null;
            }
            case 3:
                return new w_2(client, 3, (String) arg, (String) listenerOrType, null, null).call();
            default: {
                final PurchaseUpdateCallback listener = (PurchaseUpdateCallback) listenerOrType;
                // Owned purchases come from the in-memory store, not from the Play Store.
                final List<Purchase> purchases = PlayStoreStandIn.ownedPurchases();
                client.c_3.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPurchasesUpdated(f_2.a, purchases);
                    }
                });
                return null;
            }
        }
    }
}
