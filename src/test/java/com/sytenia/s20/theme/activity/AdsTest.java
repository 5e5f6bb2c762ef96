/*
 * Checks MainActivity's interstitial and banner ads as driven by the navigation drawer. Each
 * drawer selection raises "adCount", and the third change shows a loading overlay while an
 * interstitial loads, opening the chosen page only once the ad closes, fails or times out. Banner
 * tests accept the consent form, taken as the latest alert dialog, and then inspect adContainer.
 * The statics isAdRemoved and adShownCount outlive each activity, so they are reset before and
 * after every test.
 */
package com.sytenia.s20.theme.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.sytenia.s20.theme.HostSupport.offline;
import static com.sytenia.s20.theme.HostSupport.startMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.HomeFragment;
import app.fragments.IconsFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.theme.galaxys20.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** An ad server that never answers. */
    @Implements(InterstitialAd.class)
    public static class NoAnswer {
        /**
         * The empty body returns without calling the callback, so only the activity's own timer
         * can end the wait.
         */
        @Implementation
        protected static void load(Context c, String id, AdRequest r, InterstitialAdLoadCallback l) {
        }
    }

    @Before
    @After
    public void resetStatics() {
        // Building a new activity does not reset these statics, so a value left by one test would
        // change the next.
        MainActivity.isAdRemoved = false;
        MainActivity.adShownCount = 0;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Goes through the menu itself, so the activity's item listener runs as it would for a tap.
     */
    static void go(MainActivity main, int item) {
        main.navigationView.getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Home, home, icons: three changes, enough to reach the interstitial, with IconsFragment as
     * the requested page.
     */
    static void threeChanges(MainActivity main) {
        go(main, R.id.nav_home);
        go(main, R.id.nav_home);
        go(main, R.id.nav_icons);
    }

    static Object page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static int loading(MainActivity main) {
        return main.adLoadingLayout.getVisibility();
    }

    /**
     * Accepts the consent form and runs due tasks so the banner setup that follows it can go on.
     */
    static void okConsent() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void thirdPageChangeShowsInterstitialPageOpensOnClose() {
        MainActivity main = startMain();
        go(main, R.id.nav_icons);
        // One selection gives a count of 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("adCount", 0));
        go(main, R.id.nav_icons);
        go(main, R.id.nav_home);
        // Third change: the overlay is up and the page has not changed yet.
        assertEquals(View.VISIBLE, loading(main));
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(View.GONE, loading(main));
        // While the ad shows, the overlay is gone but IconsFragment from the second change stays;
        // the requested HomeFragment waits.
        assertTrue(page(main) instanceof IconsFragment);
        ViewGroup content = (ViewGroup) ad.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        idle(0);
        assertFalse(ad.isShowing());
        // Closing the ad opens the requested page.
        assertTrue(page(main) instanceof HomeFragment);
    }

    @Test
    public void offlineFailureOpensPageAndHourlyCapStopsLoads() {
        MainActivity main = startMain();
        offline();
        // Offline, every load fails and the page opens on the next idle. adShownCount goes 1, 2,
        // 2: on the third round the hourly cap of two skips the load and the overlay.
        for (int i = 1; i <= 3; i++) {
            threeChanges(main);
            // past two loads within the hour the page opens at once
            assertEquals(i < 3, loading(main) == View.VISIBLE);
            idle(0);
            assertEquals(View.GONE, loading(main));
            assertTrue(page(main) instanceof IconsFragment);
            assertEquals(Math.min(i, 2), MainActivity.adShownCount);
        }
    }

    @Test
    @Config(shadows = NoAnswer.class)
    public void withNoAnswerTimerOpensPageAfter10s() {
        MainActivity main = startMain();
        threeChanges(main);
        // At 9.9 s the overlay still shows and the old page stays; the next 100 ms reaches 10 s
        // and the timer opens IconsFragment.
        idle(9900);
        assertEquals(View.VISIBLE, loading(main));
        assertTrue(page(main) instanceof HomeFragment);
        idle(100);
        assertEquals(View.GONE, loading(main));
        assertTrue(page(main) instanceof IconsFragment);
    }

    @Test
    public void dismissedConsentStartsBannerDrawerShowsFormAgain() {
        MainActivity main = startMain();
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_consent).isVisible());
        Dialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        okConsent();
        // After consent the banner container shows with adView as its first child.
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertSame(main.adView, main.adContainer.getChildAt(0));
        // The drawer's consent item builds a fresh form rather than reusing the first.
        go(main, R.id.nav_consent);
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void offlineBannerIsHiddenAndTriedAtMostTwice() {
        MainActivity main = startMain();
        offline();
        // Each accepted consent tries the banner; offline it fails, so the container is hidden and
        // emptied, and retryCount reads 1, 2, then stays at 2.
        for (int i = 1; i <= 3; i++) {
            okConsent();
            assertEquals(View.GONE, main.adContainer.getVisibility());
            assertEquals(0, main.adContainer.getChildCount());
            assertEquals(Math.min(i, 2), main.retryCount);
            go(main, R.id.nav_consent);
        }
    }

    @Test
    public void adsRemovedHidesBannerNoConsentPagesAtOnce() {
        // Written before startMain so that onCreate already finds ads removed.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.class.getName(), 0)
                .edit().putBoolean("isAdRemoved", true).commit();
        MainActivity main = startMain();
        assertEquals(View.GONE, main.adContainer.getVisibility());
        // With ads removed no consent information is requested, no overlay or dialog appears, the
        // page opens on idle and adCount stays at 0.
        assertNull(main.consentInformation);
        threeChanges(main);
        assertEquals(View.GONE, loading(main));
        idle(0);
        assertTrue(page(main) instanceof IconsFragment);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, main.adCount);
    }
}
