/*
 * Handles a tap on a wallpaper. With the network available, it stores the chosen image's name and
 * resource id on MainActivity, sets the current screen to full_screen_image and calls maybeShowAd.
 * Without it, an InfoDialog is shown instead.
 */
package app.ui.adapters;

import android.view.View;

import com.sytenia.s20.theme.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.dialogs.InfoDialog;
import app.util.AppUtils;

public final class WallpaperClickListener implements View.OnClickListener
{
    public final WallpaperAdapter.WallpaperHolder holder;
    public final WallpaperAdapter adapter;
    public final int resourceId;

    public WallpaperClickListener(WallpaperAdapter wallpaperAdapter, WallpaperAdapter.WallpaperHolder wallpaperHolder, int resourceId)
    {
        adapter = wallpaperAdapter;
        holder = wallpaperHolder;
        this.resourceId = resourceId;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            // The entry's string value is its resource file path; for a path like
            // res/drawable/wall1.jpg, splitting on / gives res, drawable, wall1.jpg, and index 2
            // yields wall1.jpg. A null path falls back to a prefix plus a
            // day-month-year-hour-minute-second stamp.
            String path = adapter.wallpapers.getString(holder.getAdapterPosition());
            // file name part of the resource path, or a time-stamped fallback
            String imageName = path != null ? path.split("/")[2] : "galaxy_s23_" + new SimpleDateFormat("ddMMyyyyHHmmss").format(Calendar.getInstance().getTime());
            ((MainActivity) adapter.activity).imageName = imageName;
            ((MainActivity) adapter.activity).resourceId = resourceId;
            ((MainActivity) adapter.activity).currentScreen = "full_screen_image";
            ((MainActivity) adapter.activity).maybeShowAd();
        }
        else {
            new InfoDialog(adapter.activity,"wallpaper_detail_screen").show();
        }
    }
}
