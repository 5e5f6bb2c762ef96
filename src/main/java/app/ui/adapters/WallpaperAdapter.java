/*
 * Shows the wallpaper resource array as a grid of images in a RecyclerView, loading each through
 * Glide with a shared thumbnail request built on the application context. Each bind resolves the
 * position to a resource id and attaches a WallpaperClickListener. That listener carries the id,
 * the holder and this adapter, which it uses to reach the activity and the wallpapers array.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.theme.galaxys20.R;

import app.util.AppUtils;

public final class WallpaperAdapter extends RecyclerView.Adapter
{
    public RequestBuilder<Drawable> requestBuilder;
    public final Activity activity;
    /**
     * Read once at construction; indexed by adapter position both here and in the click listener.
     */
    public final TypedArray wallpapers;

    public WallpaperAdapter(Activity activity)
    {
        this.activity = activity;
        wallpapers = activity.getResources().obtainTypedArray(R.array.wallpapers);
        if (requestBuilder == null && AppUtils.isValidContext(activity))
        {
            requestBuilder = Glide.with(activity.getApplicationContext()).asDrawable();
        }
    }

    @Override
    public final int getItemCount() {
        // A null array counts as empty; otherwise there is one row per array entry.
        return wallpapers != null ? wallpapers.length() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = activity
                .getLayoutInflater()
                .inflate(R.layout.recycler_view_list_items, viewGroup, false);

        return new WallpaperHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        WallpaperHolder holder = (WallpaperHolder) viewHolder;
        // getResourceId returns -1 when the entry is not a resource reference, and that value goes
        // both to Glide and to the listener.
        int resourceID = wallpapers.getResourceId(i,-1);
        Glide.with(holder.itemView.getContext()).asDrawable()
                .load(resourceID)
                .thumbnail(requestBuilder)
                .into(holder.image);
        // A new listener per bind, capturing this row's resource id.
        holder.image.setOnClickListener(new WallpaperClickListener(this, holder, resourceID));
    }

    public static final class WallpaperHolder extends RecyclerView.ViewHolder
    {
        public final ImageView image;

        public WallpaperHolder(View view)
        {
            super(view);
            image = view.findViewById(R.id.iv_wallpaper);
        }
    }
}
