// Stand-in for the Google Play Billing Library, not the real library.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Logging and reading of the service's answer bundles. */
public final class zzb {

    public static void zzi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void zzj(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzk(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    /** The "RESPONSE_CODE" of a bundle, 6 (ERROR) when it is missing. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            zzj(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The "DEBUG_MESSAGE" of a bundle, "" when it is missing. */
    public static String zzf(Bundle bundle, String tag) {
        if (bundle == null || bundle.getString("DEBUG_MESSAGE") == null) {
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE");
    }
}
