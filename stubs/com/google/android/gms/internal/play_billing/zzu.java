// Stand-in for the Google Play Billing Library, not the real library.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Immutable lists. */
public final class zzu {

    /** An empty immutable list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }

    /** An immutable copy of a collection. */
    public static <E> List<E> zzj(Collection<? extends E> collection) {
        return Collections.unmodifiableList(new ArrayList<E>(collection));
    }
}
