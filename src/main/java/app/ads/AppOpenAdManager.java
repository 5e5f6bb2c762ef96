package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.theme.galaxys20.R;

import app.listeners.AdCompletionListener;

/**
 * Loads one app open ad at a time and shows it when the app returns to the foreground.
 */
public final class AppOpenAdManager
{
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowingAd;
    public boolean hasShownAd;
    public long loadTime;

    public interface ShowListener extends AdCompletionListener
    {
    }

    public final void loadAd(Context context)
    {
        // One request at a time, and none while an ad is waiting to be shown.
        if(isLoading || appOpenAd != null) return;

        isLoading = true;
        AppOpenAd.load(context, context.getString(R.string.app_open_ad_unit_id), new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
    }

    public final void showAdIfAvailable(Activity activity)
    {
        if(isShowingAd || appOpenAd == null) return;

        appOpenAd.setFullScreenContentCallback(new AdShowCallback(this, new ShowListener() { }));
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
