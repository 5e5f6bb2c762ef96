// Stand-in for Google Mobile Ads SDK, not the real library.

package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Only posts the completion callback; nothing is initialized.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        StandInAds.post(() -> listener.onInitializationComplete(new InitializationStatus() { }));
    }
}
