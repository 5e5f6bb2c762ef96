/*
 * Click handler that toggles the START drawer of activity.drawerLayout: isDrawerOpen decides
 * whether to close an open drawer or open a closed one, so successive clicks alternate.
 */
package app.main;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.sytenia.s20.theme.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
