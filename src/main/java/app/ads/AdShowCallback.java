/*
 * Keeps AppOpenAdManager's flags in step with a shown ad: dismissal or a show failure drops the ad
 * and clears the showing flag, and a successful show sets hasShownAd.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.listeners.AdCompletionListener;

public final class AdShowCallback extends FullScreenContentCallback
{
    public final AppOpenAdManager manager;
    public final AdCompletionListener listener;

    public AdShowCallback(AppOpenAdManager manager, AppOpenAdManager.ShowListener listener)
    {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        // The listener is only dereferenced here, so a null listener throws NullPointerException
        // after the manager state has been reset.
        this.listener.getClass();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError)
    {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        this.listener.getClass();
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        manager.hasShownAd = true;
    }
}
