/*
 * Checks under Robolectric that the splash screen starts MainActivity after a delay of more than
 * 1400 ms and at most 1500 ms of main-looper time, then finishes. It also checks that the started
 * MainActivity shows HomeFragment in content_frame with the app name as its title.
 */
package com.sytenia.s20.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.fragments.HomeFragment;

import com.theme.galaxys20.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensMainActivityAfterDelayAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1400 ms nothing has started yet, so the splash delay must be longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // peek leaves the intent queued, so the get call below can still take it.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // 100 ms more, 1500 ms in all, must reach the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The captured intent is reused, so MainActivity starts as it would from the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs any work still posted to the main looper before the fragment and title are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertEquals(main.getString(R.string.app_name), main.titleView.getText().toString());
    }
}
