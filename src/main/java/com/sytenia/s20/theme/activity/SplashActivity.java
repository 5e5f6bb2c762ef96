/*
 * Shows the splash layout for 1.5 seconds, then opens MainActivity.
 */
package com.sytenia.s20.theme.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.theme.galaxys20.R;

public class SplashActivity extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // The runnable is posted through the splash view, so it runs on the UI thread. The finish
        // call removes the splash so Back does not return to it.
        findViewById(R.id.iv_splash).postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        },1500);
    }
}
