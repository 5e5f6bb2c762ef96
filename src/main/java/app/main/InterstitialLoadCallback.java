/*
 * Handles the outcome of an interstitial load for MainActivity, and both outcomes clear
 * interstitialRequested. A VISIBLE adLoadingLayout means the user is waiting on the ad. Only in
 * that case does a failure hide the layout and go on to showScreen, or a success cancel adTimer
 * and show the ad at once.
 */
package app.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        activity.interstitialAd = null;
        activity.interstitialRequested = false;
        if (activity.adLoadingLayout.getVisibility() == View.VISIBLE) {
            activity.adLoadingLayout.setVisibility(View.GONE);
            activity.showScreen();
        }
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialRequested = false;
        activity.interstitialAd = interstitialAd;
        // The callback is attached before any show, so dismissing the ad also leads to showScreen
        // through FullScreenCallback.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
        // Show right away if the loading screen is still waiting for the ad
        if (activity.adLoadingLayout.getVisibility() == View.VISIBLE) {
            activity.adTimer.cancel();
            interstitialAd.show(activity.activity);
        }
    }
}
