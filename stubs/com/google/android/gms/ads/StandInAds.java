// Stand-in for Google Mobile Ads SDK, not the real library.

package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared code of this stand-in (not an SDK class): network check, posting to the main looper,
 * the plain ad view and the full-screen ad dialog. The UMP stand-in uses its network check and
 * posting too.
 */
public final class StandInAds {

    private StandInAds() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static LoadAdError networkError() {
        return new LoadAdError(2, "No network connection.", "com.google.android.gms.ads");
    }

    /** The plain ad: the word "Ad" on a solid colour. */
    static TextView plainAd(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        return ad;
    }

    /** Posts onAdLoaded(ad) while online, else onAdFailedToLoad. */
    public static <T> void load(final Context context, final T ad, final AdLoadCallback<T> callback) {
        post(() -> {
            if (isOnline(context)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(networkError());
            }
        });
    }

    /** Opens the plain ad full screen with a Close button. */
    public static void showFullScreen(Activity activity, final FullScreenContentCallback callback) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(plainAd(activity), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (callback != null) post(callback::onAdDismissedFullScreenContent);
        });
        dialog.show();
        if (callback != null) post(callback::onAdShowedFullScreenContent);
    }
}
