/*
 * Shows the icon grid by inflating the icons layout and attaching an IconAdapter, built from the
 * host activity, to its GridView.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.theme.galaxys20.R;

import app.ui.adapters.IconAdapter;

public class IconsFragment extends Fragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_icons, container, false);
        FragmentActivity activity = getActivity();

        GridView gv_icons = view.findViewById(R.id.gv_icons);
        // With no host activity the view is still returned, but without an adapter, so the grid
        // stays empty.
        if (activity != null) {
            gv_icons.setAdapter(new IconAdapter(activity));
        }

        return view;
    }
}
