// Stand-in for the Google Play Billing Library, not the real library.
package com.google.android.gms.internal.play_billing;

/** A billing log event. */
public final class zzff {

    public int reason;
    public int operation;
    public int responseCode;

    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "event(reason=" + reason + ", operation=" + operation + ", responseCode=" + responseCode + ")";
    }
}
