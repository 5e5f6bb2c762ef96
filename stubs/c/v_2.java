// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.android.billingclient.api.f_2;

/** Timeout task of a consume: the listener gets SERVICE_TIMEOUT. */
public final class v_2 implements Runnable {

    private final com.android.billingclient.api.a_2 client;
    private final j_2 listener;
    private final a_2 params;

    public v_2(com.android.billingclient.api.a_2 client, j_2 listener, a_2 params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        client.f.a(j_2.B(24, 4, f_2.k));
        listener.a(f_2.k, params.a);
    }
}
