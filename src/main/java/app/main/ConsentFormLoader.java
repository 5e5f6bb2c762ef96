/*
 * Runnable that loads the consent form through the User Messaging Platform, stores it on
 * MainActivity, and then shows it when consent is still required, or else goes straight on to
 * MainActivity.tryShowAd.
 */
package app.main;

import androidx.annotation.NonNull;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoader implements Runnable {

    public final MainActivity activity;

    public ConsentFormLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The form is loaded with the activity held in MainActivity's activity field, while show
        // below receives the MainActivity itself.
        UserMessagingPlatform.loadConsentForm(activity.activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public final void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm) {
                // The form is kept so that the drawer's Consent item can show it again.
                activity.consentForm = consentForm;
                // Only the REQUIRED status shows the form; any other status skips it and goes to
                // the ad path at once.
                if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(activity, new ConsentDismissListener(activity));
                } else {
                    MainActivity.tryShowAd(activity);
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            // On a failed load nothing is stored and nothing is shown, and tryShowAd is not called
            // from this path.
            @Override
            public final void onConsentFormLoadFailure(@NonNull FormError formError) {
            }
        });
    }
}
