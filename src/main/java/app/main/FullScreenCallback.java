package app.main;

import android.view.View;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public FullScreenCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity activity = this.owner.activity;
        // Once the user dismisses the ad, the screen that was waiting on it is shown.
        activity.showScreen();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MainActivity activity = this.owner.activity;
        // Clearing the reference once the ad is shown stops the same interstitial from being shown
        // twice.
        activity.interstitialAd = null;
        activity.adLoadingLayout.setVisibility(View.GONE);
    }
}
