// Stand-in for the Google Play Billing Library, not the real library.
package c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.zzb;

/** Turns the store's "purchases updated" broadcast into a result for the purchases listener. */
public final class r_2 extends BroadcastReceiver {

    /** Registered. */
    public boolean c_3;
    /** Holder whose b is this receiver. */
    public s_2 d;

    private final i_2 listener;

    public r_2(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c_2 result = new c_2();
        result.a = zzb.zzb(intent.getExtras(), "BillingBroadcastManager");
        result.b = zzb.zzf(intent.getExtras(), "BillingBroadcastManager");
        listener.k(result, null);
    }
}
