// Stand-in for Google Mobile Ads SDK, not the real library.

package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
