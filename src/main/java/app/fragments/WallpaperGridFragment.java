/*
 * Reuses the wallpaper layout to show a two-column RecyclerView grid backed by WallpaperAdapter,
 * with the same spacing decoration as WallpaperFragment.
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

import com.theme.galaxys20.R;

import app.ui.adapters.WallpaperAdapter;
import app.util.GridSpacingDecoration;

public class WallpaperGridFragment extends Fragment {

    public FragmentActivity activity;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        this.activity = getActivity();

        RecyclerView recyclerView = view.findViewById(R.id.recycler);

        // A fixed size is declared because the list's own bounds don't depend on how many items
        // the adapter holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingDecoration(activity));
        // The column count of 2 is written separately here and in WallpaperFragment, so changing
        // one leaves the other unchanged.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new WallpaperAdapter(activity));

        return view;
    }

}
