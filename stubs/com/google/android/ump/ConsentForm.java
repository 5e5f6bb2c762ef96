// Stand-in for Google User Messaging Platform (UMP) SDK, not the real library.

package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.ads.StandInAds;

public final class ConsentForm {

    ConsentForm() {
    }

    /** A plain dialog; dismissing it records OBTAINED, then the listener is posted. */
    public void show(final Activity activity, final OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads. Tap OK to agree.")
                .setPositiveButton("OK", null)
                .setOnDismissListener(d -> {
                    UserMessagingPlatform.setConsentStatus(activity, ConsentInformation.ConsentStatus.OBTAINED);
                    StandInAds.post(() -> listener.onConsentFormDismissed(null));
                })
                .show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
