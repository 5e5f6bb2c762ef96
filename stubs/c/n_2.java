// Stand-in for the Google Play Billing Library, not the real library.
package c;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.zzb;

/** The connection to the store's billing service. */
public final class n_2 implements ServiceConnection {

    private final a_2 client;
    private final d_2 listener;

    public n_2(a_2 client, d_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Sets every feature flag and reports the result at once, without asking the service which
     * features it supports, as the library does.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzi("BillingClient", "Billing service connected.");
        client.a = 2;
        client.i = true;
        client.k = true;
        client.l = true;
        client.m = true;
        client.n = true;
        client.o = true;
        client.p = true;
        client.s = true;
        listener.a(f_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzj("BillingClient", "Billing service disconnected.");
        client.a = 0;
    }
}
