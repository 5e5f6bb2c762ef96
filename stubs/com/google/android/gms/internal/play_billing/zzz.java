// Stand-in for the Google Play Billing Library, not the real library.
package com.google.android.gms.internal.play_billing;

import java.util.List;

/** First element of a list. */
public final class zzz {

    public static <T> T zza(List<T> list, T defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }
}
