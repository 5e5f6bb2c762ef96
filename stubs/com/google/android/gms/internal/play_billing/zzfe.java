// Stand-in for the Google Play Billing Library, not the real library.
package com.google.android.gms.internal.play_billing;

/** Builder of a {@link zzff} log event. */
public final class zzfe {

    private final zzff event = new zzff();

    /** Sets the operation of the event. */
    public zzfe zzj(int operation) {
        event.operation = operation;
        return this;
    }

    public zzff zzc() {
        return event;
    }
}
