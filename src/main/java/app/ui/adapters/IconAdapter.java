/*
 * Supplies a grid of icon previews from the hosting activity's drawables list, so the activity
 * passed in must be a MainActivity. getCount and getItem read that list directly. getView reuses
 * rows through an IconHolder stored as the view tag, turns the entry's name into a drawable
 * resource id and hands it to Glide with a shared thumbnail request. Any other FragmentActivity
 * fails with ClassCastException on the first list call.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sytenia.s20.theme.activity.MainActivity;
import com.theme.galaxys20.R;

import app.util.AppUtils;

public final class IconAdapter extends BaseAdapter
{
    /**
     * Built once on the application context, so it does not follow the activity lifecycle; stays
     * null if the context check fails.
     */
    public RequestBuilder<Drawable> requestBuilder;
    public final Activity activity;

    public IconAdapter(FragmentActivity fragmentActivity)
    {
        activity = fragmentActivity;
        if (requestBuilder == null && AppUtils.isValidContext(fragmentActivity))
        {
            requestBuilder = Glide.with(activity.getApplicationContext()).asDrawable();
        }
    }

    @Override
    public final int getCount() {
        // A null list counts as empty so the grid shows nothing; getItem and getView have no such
        // guard and read the list directly.
        return ((MainActivity)activity).drawables != null ? ((MainActivity)activity).drawables.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return ((MainActivity)activity).drawables.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup)
    {
        IconHolder holder;
        Resources resources = activity.getResources();
        // Only a new row is inflated and tagged with a holder; a recycled row returns its stored
        // holder, avoiding findViewById on every bind.
        if (view == null) {
            view = ((LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.grid_view_icons_list_items, viewGroup,false);
            holder = new IconHolder();
            holder.icon = view.findViewById(R.id.iv_icons);
            view.setTag(holder);
        }
        else {
            holder = (IconHolder) view.getTag();
        }
        // The entry's name is resolved to a drawable in this package at bind time; getIdentifier
        // gives 0 for a name with no match.
        int id = resources.getIdentifier( ((MainActivity)activity).drawables.get(i).name, "drawable", activity.getPackageName());
        Glide.with(holder.icon.getContext()).asDrawable()
                .load(id)
                .thumbnail(requestBuilder)
                .into(holder.icon);

        return view;
    }

    public static final class IconHolder{
        public ImageView icon;
    }
}
