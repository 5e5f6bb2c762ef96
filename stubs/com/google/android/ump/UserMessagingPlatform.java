// Stand-in for Google User Messaging Platform (UMP) SDK, not the real library.

package com.google.android.ump;

import static com.google.android.gms.ads.StandInAds.isOnline;
import static com.google.android.gms.ads.StandInAds.post;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

public final class UserMessagingPlatform {

    /** Consent status in the app's default SharedPreferences, so each Robolectric app starts fresh. */
    static final String KEY_STATUS = "ump_consent_status";

    private static Info info;

    private UserMessagingPlatform() {
    }

    /** One per application: a new application (as in each Robolectric test) gets a new one. */
    public static ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (info == null || info.app != app) info = new Info(app);
        return info;
    }

    /** Posts the form while online, else the failure. */
    public static void loadConsentForm(final Context context, final OnConsentFormLoadSuccessListener onSuccess,
            final OnConsentFormLoadFailureListener onFailure) {
        post(() -> {
            if (isOnline(context)) {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm());
            } else {
                onFailure.onConsentFormLoadFailure(networkError());
            }
        });
    }

    static void setConsentStatus(Context context, int status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_STATUS, status).apply();
    }

    static FormError networkError() {
        return new FormError(2, "No network connection.");
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Info implements ConsentInformation {

        final Context app;
        private boolean formAvailable;

        Info(Context app) {
            this.app = app;
        }

        /** REQUIRED until a consent form has been dismissed, then OBTAINED. */
        @Override
        public int getConsentStatus() {
            return PreferenceManager.getDefaultSharedPreferences(app).getInt(KEY_STATUS, ConsentStatus.REQUIRED);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return formAvailable;
        }

        /** Posts success while online (a form is then available), else the failure. */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                final OnConsentInfoUpdateSuccessListener onSuccess, final OnConsentInfoUpdateFailureListener onFailure) {
            post(() -> {
                if (isOnline(app)) {
                    formAvailable = true;
                    onSuccess.onConsentInfoUpdateSuccess();
                } else {
                    onFailure.onConsentInfoUpdateFailure(networkError());
                }
            });
        }
    }
}
