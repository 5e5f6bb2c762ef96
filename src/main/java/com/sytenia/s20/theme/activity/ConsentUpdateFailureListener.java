package com.sytenia.s20.theme.activity;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Called when Consent update fails; the failure is ignored.
     */
    @Override
    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
    }
}
