/*
 * Shows activity.interstitialAd on MainActivity; the field must be non-null when this runs, or a
 * NullPointerException follows.
 */
package app.main;

import com.sytenia.s20.theme.activity.MainActivity;

public final class ShowDialogTask implements Runnable {

    public final MainActivity activity;

    public ShowDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.interstitialAd.show(activity);
    }
}
