/*
 * Full-screen callback that InterstitialLoadCallback attaches to each loaded ad, reaching
 * MainActivity through owner.activity. Dismissal returns the user to showScreen; once the ad
 * shows, the ad reference is dropped and the loading layout is hidden.
 */
package app.main;

import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public FullScreenCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.activity.showScreen();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.activity.interstitialAd = null;
        owner.activity.adLoadingLayout.setVisibility(View.GONE);
    }
}
