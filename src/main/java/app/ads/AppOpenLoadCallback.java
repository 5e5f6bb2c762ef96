/*
 * Writes ad load results into AppOpenAdManager: success stores the ad and its load time, and
 * either outcome clears the loading flag.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd appOpenAd)
    {
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        // Load time in milliseconds since the epoch, taken only when a load succeeds.
        manager.loadTime = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
    {
        // A failed load leaves any earlier appOpenAd in place.
        manager.isLoading = false;
    }
}
