/*
 * Tests FullScreenImageActivity's image load, saving to the media store, set-as-wallpaper, sharing
 * to a chooser or to a named app, and the back press. start clears FileProvider's cache, goes
 * offline, installs Glide with the given builder and opens the page with an image name and a
 * drawable id. Because Glide decodes on its own threads, tests wait on act.bitmap before acting on
 * the image. The default-preferences "adCount" and the application's ad manager are read to check
 * what saves and the back press leave behind.
 */
package com.sytenia.s20.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.sytenia.s20.theme.HostSupport;
import com.theme.galaxys20.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    private FullScreenImageActivity act;

    private void start(GlideBuilder glide) throws Exception {
        HostSupport.clearFileProviderCache();
        // Offline: no app-open ad left for a later test's ON_START to show.
        HostSupport.offline();
        // Glide.init swaps in a Glide built from this builder, so its executors run this test's
        // loads.
        Glide.init(RuntimeEnvironment.getApplication(), glide);
        Intent i = new Intent().putExtra("image_name", "wallpaper_1.png").putExtra("resource_id", R.drawable.wallpaper_1);
        act = Robolectric.buildActivity(FullScreenImageActivity.class, i).setup().get();
    }

    /**
     * Reads -1 when the key is absent, telling a missing counter apart from zero.
     */
    private int adCount() {
        return PreferenceManager.getDefaultSharedPreferences(act).getInt("adCount", -1);
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    @Test
    public void loadSaveAndBackAfterAd() throws Exception {
        // Glide's first worker waits for the gate: the clicks come before the load.
        Object gate = new Object();
        // The test holds the gate's monitor, so Glide's disk-cache thread blocks on its own
        // synchronized block until this block ends.
        synchronized (gate) {
            start(new GlideBuilder().setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder().setThreadFactory(r -> new Thread(() -> {
                synchronized (gate) { }
                r.run();
            })).build()));
            // All three clicks before the image exists: no bitmap and no activity started.
            for (int id : new int[] {R.id.fab_save, R.id.fab_set_wallpaper, R.id.fab_share}) click(id);
            assertNull(act.bitmap);
            assertNull(shadowOf(act).getNextStartedActivity());
        }
        // Leaving the block freed the gate, so the load can now finish.
        HostSupport.idleUntil(() -> act.bitmap != null);
        assertSame(act.bitmap, ((BitmapDrawable) ((ImageView) act.findViewById(R.id.iv_fullSize)).getDrawable()).getBitmap());

        // The first save goes through the host's own output stream, as a user's does.
        click(R.id.fab_save);
        HostSupport.idleUntil(() -> "Wallpaper saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        // The first insert puts the image under Pictures and the app's name, keeping the file
        // name.
        ContentValues row = shadowOf(act.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("wallpaper_1.png", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("Pictures/" + act.getString(R.string.app_name), row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(3, adCount());

        // A second save writes its row into a registered stream, which the saver closes.
        boolean[] closed = {false};
        // Registered for the URI the second insert gets; close records whether the saver wrote any
        // bytes before closing.
        shadowOf(act.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = size() > 0;
            }
        });
        click(R.id.fab_save);
        HostSupport.idleUntil(() -> closed[0]);

        // Set by hand so the back press is seen to clear it; back also finishes with RESULT_OK and
        // zeroes adCount.
        act.app.adManager.hasShownAd = true;
        act.onBackPressed();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(0, adCount());
        assertFalse(act.app.adManager.hasShownAd);
    }

    @Test
    public void setShareAndSendToApps() throws Exception {
        start(new GlideBuilder());
        HostSupport.idleUntil(() -> act.bitmap != null);

        click(R.id.fab_set_wallpaper);
        // Setting the wallpaper first writes Wallpapers/dummy.jpg, then starts a chooser for
        // result 12 wrapping ATTACH_DATA on that file's FileProvider URI.
        assertTrue(new File(act.getFilesDir(), "Wallpapers/dummy.jpg").length() > 0);
        var r = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(12, r.requestCode);
        Intent set = r.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, set.getAction());
        assertEquals("content://com.theme.galaxys20.fileprovider/wallpapers/dummy.jpg", set.getData().toString());
        // Handing back RESULT_OK for request 12 gives the success toast.
        act.onActivityResult(12, Activity.RESULT_OK, null);
        assertEquals("Wallpaper applied successfully", ShadowToast.getTextOfLatestToast());
        // Cleared so the next read finds the share chooser, not the earlier launch.
        shadowOf(act).clearNextStartedActivities();

        click(R.id.fab_share);
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(act.shareUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open shareUri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        String[] pkgs = {"com.whatsapp", "com.instagram.android"};
        int[] ids = {R.id.fab_whatsapp_share, R.id.fab_instagram_share};
        // For each app button: with the package missing the click toasts "App not found"; once
        // installed, the click starts an intent aimed at that package carrying shareUri.
        for (int k = 0; k < 2; k++) {
            // Cleared so the asserted toast comes from this click.
            ShadowToast.reset();
            click(ids[k]);
            assertEquals("App not found", ShadowToast.getTextOfLatestToast());
            PackageInfo p = new PackageInfo();
            p.packageName = pkgs[k];
            shadowOf(act.getPackageManager()).installPackage(p);
            click(ids[k]);
            Intent to = shadowOf(act).getNextStartedActivity();
            assertEquals(pkgs[k], to.getPackage());
            assertEquals(act.shareUri, to.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
