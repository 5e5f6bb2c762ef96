/*
 * Tests MainActivity's navigation: drawer and back handling, the icons grid, the launcher list
 * that applies the icon pack, the wallpaper grid that opens the full-screen page, and the rate,
 * more-apps and share actions. The select and click helpers act and then run the main looper for a
 * full second so posted work and fragment changes finish. The current page is taken as the
 * fragment in content_frame, the title from titleView, and dialog text from the latest dialog's
 * message view.
 */
package com.sytenia.s20.theme.activity;

import static com.sytenia.s20.theme.HostSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.HomeFragment;
import app.fragments.IconsFragment;
import app.fragments.WallpaperFragment;
import app.fragments.WallpaperGridFragment;

import com.sytenia.s20.theme.HostSupport;
import com.theme.galaxys20.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A full second of looper time lets posted work and fragment transactions finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void select(MainActivity main, int itemId) {
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(itemId));
        idle();
    }

    private static void click(MainActivity main, int viewId) {
        main.findViewById(viewId).performClick();
        idle();
    }

    /** Draws frames, as the screen would, so that the drawer's slide runs to its end. */
    private static void settle(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // Forty 20 ms steps, 800 ms in all, each followed by a draw of the whole window into an
        // off-screen bitmap the size of the decor view.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void installLauncher(String pkg) {
        // Registers an activity with a MAIN and LAUNCHER filter, so the package resolves as an
        // installed launcher.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Home");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    private static View row(RecyclerView recycler, int position) {
        // Works only for rows the recycler has bound; others give no holder and the call fails.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drawerButtonsAndBack() {
        MainActivity main = startMain();
        // The menu button opens the drawer and a second press closes it.
        click(main, R.id.iv_menu);
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(main, R.id.iv_menu);
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        click(main, R.id.iv_menu);
        settle(main);
        // The header's own menu button also closes it.
        main.navigationView.getHeaderView(0).findViewById(R.id.iv_menu).performClick();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        click(main, R.id.iv_menu);
        settle(main);
        // With the drawer open, back closes the drawer first.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        select(main, R.id.nav_icons);
        assertTrue(page(main) instanceof IconsFragment);
        // Back from any other page returns to HomeFragment and restores the app title.
        main.onBackPressed();
        idle();
        assertTrue(page(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.app_name), main.titleView.getText().toString());

        // The first back on the home page shows the rate prompt and sets isRated, so the second
        // back finishes.
        main.onBackPressed();
        assertEquals(main.getString(R.string.rate_us_msg), latestMessage());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isRated", false));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void iconsPageShowsEveryDrawableOfTheList() throws InterruptedException {
        MainActivity main = startMain();
        click(main, R.id.tv_icons);
        assertTrue(page(main) instanceof IconsFragment);
        assertEquals(main.getString(R.string.icons), main.titleView.getText().toString());

        GridView grid = main.findViewById(R.id.gv_icons);
        // Four icons, the first named icon_phone; the wait needs all four cells laid out and the
        // last one showing its image.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("icon_phone", main.drawables.get(0).name);
        HostSupport.idleUntil(() -> grid.getChildCount() == 4
                && ((ImageView) grid.getChildAt(3).findViewById(R.id.iv_icons)).getDrawable() != null);
    }

    @Test
    public void applyListHandsThePackageToTheChosenLauncher() {
        MainActivity main = startMain();
        click(main, R.id.tv_apply_icon);
        assertTrue(page(main) instanceof WallpaperFragment);
        assertEquals(main.getString(R.string.apply_icon_pack), main.titleView.getText().toString());
        RecyclerView recycler = main.findViewById(R.id.recycler);
        idle();
        // Eight launchers in the list, with the third row's name checked.
        assertEquals(8, recycler.getAdapter().getItemCount());
        assertEquals("Nova Launcher", ((TextView) row(recycler, 2).findViewById(R.id.tv_launcher_name)).getText());

        // Row 0's launcher is not installed, so the message names its package.
        row(recycler, 0).performClick();
        assertEquals(main.getString(R.string.launcher_not_installed, "com.android14.launcher"), latestMessage());

        installLauncher("com.actionlauncher.playstore");
        // Once installed, row 5 starts that launcher with the app's package in the apply_icon_pack
        // extra.
        row(recycler, 5).performClick();
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals("com.actionlauncher.playstore", launch.getComponent().getPackageName());
        assertEquals(main.getPackageName(), launch.getStringExtra("apply_icon_pack"));

        installLauncher("com.mobint.hololauncher");
        // Row 6, even installed, shows a message instead of starting anything.
        row(recycler, 6).performClick();
        assertEquals(main.getString(R.string.holo_launcher_msg), latestMessage());
    }

    @Test
    public void wallpapersOpenTheFullScreenPageAndNeedANetwork() {
        MainActivity main = startMain();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be put back after the offline check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, the wallpapers button shows the no-internet message and the page stays on home.
        click(main, R.id.tv_wallpapers);
        assertEquals(main.getString(R.string.please_check_internet), latestMessage());
        assertTrue(page(main) instanceof HomeFragment);

        shadowOf(cm).setActiveNetworkInfo(network);
        select(main, R.id.nav_wallpapers);
        assertTrue(page(main) instanceof WallpaperGridFragment);
        assertEquals(main.getString(R.string.wallpapers), main.titleView.getText().toString());
        RecyclerView recycler = main.findViewById(R.id.recycler);
        idle();
        assertEquals(3, recycler.getAdapter().getItemCount());

        // Tapping the second image records its name and starts the full-screen page for result 10
        // with that name and drawable id.
        row(recycler, 1).findViewById(R.id.iv_wallpaper).performClick();
        idle();
        assertEquals("wallpaper_2.png", main.imageName);
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10, opened.requestCode);
        assertEquals(FullScreenImageActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("wallpaper_2.png", opened.intent.getStringExtra("image_name"));
        assertEquals(R.drawable.wallpaper_2, opened.intent.getIntExtra("resource_id", -1));
    }

    @Test
    public void rateMoreAppsAndShare() {
        MainActivity main = startMain();
        select(main, R.id.nav_rate_us);
        Dialog rate = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) rate).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.theme.galaxys20",
                shadowOf(main).getNextStartedActivity().getDataString());
        // The home page's rate button builds a new dialog.
        click(main, R.id.tv_rate_us);
        assertTrue(ShadowDialog.getLatestDialog() != rate && ShadowDialog.getLatestDialog().isShowing());

        click(main, R.id.tv_more_apps);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        // With activity checks on, a start succeeds only if something resolves it; the drawer's
        // market link starts while a store activity answers it, and once that entry is removed the
        // start fails and a toast shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new android.content.pm.ActivityInfo();
        market.activityInfo.packageName = "com.android.vending";
        market.activityInfo.name = "Store";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Apps")), market);
        select(main, R.id.nav_more_apps);
        assertEquals("market://developer?id=Sample+Apps", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Apps")), "com.android.vending");
        select(main, R.id.nav_more_apps);
        assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());

        // Checks off again, so the share chooser starts without needing a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(main, R.id.iv_share);
        select(main, R.id.nav_share_app);
        // Both share actions queued an ACTION_SEND with the store link as text.
        for (int i = 0; i < 2; i++) {
            Intent share = shadowOf(main).getNextStartedActivity();
            assertNotNull(share);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.theme.galaxys20", share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
