/*
 * Drives the real launch path under Robolectric and prints what it finds, without any assertions:
 * only an exception along the way fails the test, and the printed lines are its result.
 */
package com.sytenia.s20.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.sytenia.s20.theme.activity.MainActivity;
import com.sytenia.s20.theme.activity.SplashActivity;
import com.theme.galaxys20.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric: `mvn test -Dtest=AppLauncher`. MyApplication is
 * created by Robolectric from the manifest; SplashActivity is launched, its delay passes, and the
 * MainActivity it started is opened and described.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // setup runs create, start, resume and visible, so any delayed work the splash posts
        // during startup is queued on the paused main looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started: " + splash.getClass().getSimpleName());
        // Advancing the main looper by 1500 ms runs the work that is due by then; a splash delay
        // longer than that would leave no started activity recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The intent the splash passed to startActivity is returned here, or null if it started
        // none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling again runs work MainActivity posted during setup, such as pending fragment
        // transactions, before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // page is null when nothing occupies content_frame, and the getClass call below would then
        // throw.
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        System.out.println("splash finished: " + splash.isFinishing());
        System.out.println("activity: " + main.getClass().getSimpleName());
        System.out.println("title: " + main.titleView.getText());
        System.out.println("page: " + page.getClass().getSimpleName());
        Menu menu = main.navigationView.getMenu();
        StringBuilder items = new StringBuilder("drawer items:");
        // Only visible items are listed, so drawer entries hidden at runtime do not appear in the
        // printed line.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) items.append(" [").append(menu.getItem(i).getTitle()).append(']');
        }
        System.out.println(items);
    }
}
