// Stand-in for the Google Play Billing Library, not the real library.
package com.google.android.gms.internal.play_billing;

/** Non-null check. */
public final class zzm {

    public static <T> T zzc(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
