/*
 * Builds a banner AdView, requests one ad and, when it loads, places it in MainActivity's
 * adContainer while keeping the activity's flags in step. A failed load empties and hides the
 * container and increments retryCount; a successful load shows the container and resets retryCount
 * to 0.
 */
package app.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.theme.galaxys20.R;

public final class BannerAdLoader implements Runnable {

    public final MainActivity activity;

    public BannerAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each run replaces activity.adView with a new AdView, whose unit id comes from the
        // banner_ad_unit_id string resource.
        activity.adView = new AdView(activity.activity);
        activity.adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        try {
            // The Mobile Ads SDK needs the ad size before loadAd; any exception during setup or
            // loading is printed, and the AdView is then never added to the container.
            activity.adView.setAdSize(activity.adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.adView.loadAd(adRequest);
            activity.adView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    activity.adContainer.removeAllViews();
                    activity.adContainer.setVisibility(View.GONE);
                    activity.adShowScheduled = false;
                    activity.adDisabled = false;
                    activity.retryCount++;
                }

                @Override
                public final void onAdLoaded() {
                    activity.adContainer.setVisibility(View.VISIBLE);
                    // Removing existing views before addView leaves only this banner in the
                    // container.
                    activity.adContainer.removeAllViews();
                    activity.adContainer.addView(activity.adView);

                    activity.adDisabled = true;
                    activity.adShowScheduled = false;
                    activity.retryCount = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
