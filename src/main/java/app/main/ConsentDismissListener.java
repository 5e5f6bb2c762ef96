/*
 * When the consent form is dismissed, posts a ConsentCompleteTask to the UI thread; formError is
 * never read, so the task runs whether or not the form reported an error.
 */
package app.main;

import androidx.annotation.Nullable;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final MainActivity activity;

    public ConsentDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(@Nullable FormError formError) {
        activity.runOnUiThread(new ConsentCompleteTask(activity));
    }
}
