// Stand-in for Google Mobile Ads SDK, not the real library.

package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /** No ad server here, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posted; the listener is read when the task runs. */
    public void loadAd(AdRequest adRequest) {
        StandInAds.post(() -> {
            if (destroyed) return;
            if (StandInAds.isOnline(getContext())) {
                int height = LayoutParams.WRAP_CONTENT;
                if (adSize != null) {
                    height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
                }
                removeAllViews();
                addView(StandInAds.plainAd(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(StandInAds.networkError());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public void pause() {
    }

    public void resume() {
    }
}
