// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

/** The consume listener: it only logs the result. */
public final class j_2 {

    public final void a(c_2 result, String purchaseToken) {
        zzb.zzi("BillingClient", "Consume result " + result.a + " for token " + purchaseToken);
    }

    /** A log event for an operation and the result it ended with. */
    public static zzff B(int reason, int operation, c_2 result) {
        zzfe builder = zzff.zzv();
        builder.zzj(operation);
        zzff event = builder.zzc();
        event.reason = reason;
        event.responseCode = result.a;
        return event;
    }
}
