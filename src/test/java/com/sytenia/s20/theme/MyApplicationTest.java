/*
 * Drives the app-open ad flow end to end: a full-screen image page is built, its save,
 * set-wallpaper and share buttons decide whether the application's ad manager loads an ad, and
 * stopping then starting the page shows that ad as a dialog. The steps must run in this order,
 * because each assertion reads state left by the click before it, both in the manager's fields and
 * in the default preferences keys "adShownCount", "setTime" and "adCount".
 */
package com.sytenia.s20.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AppOpenAdManager;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sytenia.s20.theme.activity.FullScreenImageActivity;
import com.theme.galaxys20.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; idle(0) runs only tasks
     * that are already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void setOrShareLoadsAppOpenAdShownBackInForeground() throws Exception {
        HostSupport.clearFileProviderCache();
        // Starting the initializer lets the process lifecycle owner see this page stop and start,
        // which is what brings the ad up on return.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppOpenAdManager ads = app.adManager;
        Intent intent = new Intent().putExtra("image_name", "w.png").putExtra("resource_id", R.drawable.wallpaper_1);
        ActivityController<FullScreenImageActivity> page =
                Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup();
        // Glide decodes on its own threads, so the test waits for the bitmap before any button can
        // act on it.
        HostSupport.idleUntil(() -> page.get().bitmap != null);
        page.get().findViewById(R.id.fab_save).performClick();
        idle(0);
        // A save loads no ad.
        assertNull(ads.appOpenAd);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);
        // Set to 2 first, so the zero read below shows a reset rather than an untouched default.
        pref.edit().putInt("adShownCount", 2).commit();
        page.get().findViewById(R.id.fab_set_wallpaper).performClick();
        idle(0);
        // No saved time: a new hour starts and the saved shown-count is zeroed.
        assertEquals(0, pref.getInt("adShownCount", -1));
        assertFalse(pref.getString("setTime", "").isEmpty());
        // The set-wallpaper click loaded an ad and stamped loadTime.
        AppOpenAd ad = ads.appOpenAd;
        assertNotNull(ad);
        assertTrue(ads.loadTime > 0);
        page.get().findViewById(R.id.fab_share).performClick();
        idle(0);
        // Sharing keeps the same loaded ad and shows nothing while the page stays in front.
        assertSame(ad, ads.appOpenAd);
        assertNull(ShadowDialog.getLatestDialog());

        // Stop, 800 ms in the background, then start and resume: coming back shows the loaded ad.
        page.pause().stop();
        idle(800);
        page.start().resume();
        idle(0);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(ads.hasShownAd);
        // The second child of the dialog's root view is the close control; closing clears
        // appOpenAd.
        ViewGroup content = (ViewGroup) shown.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        idle(0);
        assertNull(ads.appOpenAd);

        // Set to 2 so the back press is seen to zero it, and the back press also clears
        // hasShownAd.
        pref.edit().putInt("adCount", 2).commit();
        page.get().onBackPressed();
        assertEquals(0, pref.getInt("adCount", -1));
        assertFalse(ads.hasShownAd);
    }
}
