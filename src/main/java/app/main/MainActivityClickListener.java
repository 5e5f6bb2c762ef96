/*
 * Click handler whose only action is to call activity.shareApp(); the clicked view is ignored, so
 * every view it is set on triggers the same share.
 */
package app.main;

import android.view.View;

import com.sytenia.s20.theme.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.shareApp();
    }
}
