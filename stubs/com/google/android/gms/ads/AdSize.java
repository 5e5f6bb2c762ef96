// Stand-in for Google Mobile Ads SDK, not the real library.

package com.google.android.gms.ads;

import android.content.Context;

/** Sizes in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Height 50 below 400dp width, else 15% of the width, at most 90. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = width < 400 ? 50 : Math.min(90, (int) (width * 0.15f));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
