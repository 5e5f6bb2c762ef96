/*
 * Starts the Mobile Ads SDK with activity.activity as context and, once the SDK reports that
 * initialization is complete, posts a BannerAdLoader to the UI thread, so the banner is built only
 * after initialization; the completion status is never inspected.
 */
package app.main;

import androidx.annotation.NonNull;

import com.sytenia.s20.theme.activity.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitTask implements Runnable {

    public final MainActivity activity;

    public AdsInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MobileAds.initialize(activity.activity, new OnInitializationCompleteListener() {
            @Override
            public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                activity.runOnUiThread(new BannerAdLoader(activity));
            }
        });
    }
}
