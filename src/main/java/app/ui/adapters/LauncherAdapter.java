/*
 * Lists the supported launchers as icon-and-label rows in a RecyclerView, reading icons and names
 * from two parallel resource arrays once at construction. Binding loads each icon through Glide
 * with a shared thumbnail request and attaches a LauncherClickListener holding this adapter and
 * the row holder. The listener reaches the hosting WallpaperFragment through host to apply the
 * icon pack. Row count follows the names array, and the order of entries in both arrays must match
 * the positions the listener switches on.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.theme.galaxys20.R;

import app.fragments.WallpaperFragment;
import app.util.AppUtils;

public final class LauncherAdapter extends RecyclerView.Adapter
{
    /**
     * Indexed by adapter position, in step with names, to get each row's icon resource id.
     */
    public final TypedArray icons;
    public final String[] names;
    public final Activity activity;
    /**
     * Built from the application context rather than the activity, and shared as the thumbnail for
     * every row's load.
     */
    public RequestBuilder<Drawable> requestBuilder;
    public final WallpaperFragment host;

    public LauncherAdapter(Activity activity, WallpaperFragment fragment)
    {
        this.activity = activity;
        host = fragment;
        // Both arrays are read once here, so changing the row set means changing the resource
        // arrays, not this class.
        icons = activity.getResources().obtainTypedArray(R.array.launcher_icons);
        names = activity.getResources().getStringArray(R.array.launcher_names);
        if (requestBuilder == null && AppUtils.isValidContext(activity))
        {
            requestBuilder = Glide.with(activity.getApplicationContext()).asDrawable();
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = activity
                .getLayoutInflater()
                .inflate(R.layout.recycler_view_launcher_list_items, viewGroup, false);

        return new LauncherHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        LauncherHolder launcherHolder = (LauncherHolder) viewHolder;
        Glide.with(launcherHolder.itemView.getContext()).asDrawable()
                .load(icons.getResourceId(i,-1))
                .thumbnail(requestBuilder)
                .into(launcherHolder.icon);
        launcherHolder.label.setText(names[i]);
        // A fresh listener per bind; it asks the holder for its position when clicked instead of
        // capturing i, so it stays right after rows move.
        launcherHolder.container.setOnClickListener(new LauncherClickListener(this, launcherHolder));
    }

    @Override
    public final int getItemCount() {
        // One row per name; each row's icon is read from icons at the same index.
        return names.length;
    }

    public static final class LauncherHolder extends RecyclerView.ViewHolder
    {
        public final ImageView icon;
        public final LinearLayout container;
        public final TextView label;

        public LauncherHolder(View view)
        {
            super(view);

            container = view.findViewById(R.id.ll_main);
            icon = view.findViewById(R.id.iv_launcher_icon);
            label = view.findViewById(R.id.tv_launcher_name);
        }
    }
}
