/*
 * Inflates the wallpaper layout and fills its RecyclerView as a two-column grid through
 * LauncherAdapter, also setting the host MainActivity's title.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.s20.theme.activity.MainActivity;
import com.theme.galaxys20.R;

import app.ui.adapters.LauncherAdapter;
import app.util.GridSpacingDecoration;

public class WallpaperFragment extends Fragment {

    public FragmentActivity activity;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        this.activity = getActivity();

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // When detached from an activity, the list is left unconfigured and nothing is cast to
        // MainActivity; otherwise the host must be a MainActivity.
        if (activity != null) {
            ((MainActivity) this.activity).showTitle(getString(R.string.apply_icon_pack));

            // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new GridSpacingDecoration(this.activity));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // The adapter receives this fragment as well as the activity.
            recyclerView.setAdapter(new LauncherAdapter(this.activity, this));
        }
        return view;
    }
}
