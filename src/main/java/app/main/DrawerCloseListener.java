/*
 * Click handler whose only action is to close the GravityCompat.START drawer of
 * activity.drawerLayout; the clicked view is ignored.
 */
package app.main;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.sytenia.s20.theme.activity.MainActivity;

public final class DrawerCloseListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
