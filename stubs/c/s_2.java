// Stand-in for the Google Play Billing Library, not the real library.
package c;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzff;

/** A holder of two parts (context and receiver), also used as the event logger. */
public final class s_2 {

    public final Object a;
    public final Object b;

    public s_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public final void a(zzff event) {
        zzb.zzi("BillingLogger", "Billing error " + event);
    }

    public final void b(zzff event) {
        zzb.zzi("BillingLogger", "Billing event " + event);
    }
}
