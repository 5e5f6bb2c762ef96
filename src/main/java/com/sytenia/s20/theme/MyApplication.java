/*
 * Installs MultiDex and records the last started activity. Each time the process comes to the
 * foreground, it may show an app open ad over the full-screen image screen. It registers itself
 * for activity callbacks and as a process lifecycle observer, and it owns the AppOpenAdManager
 * that other classes reach through it.
 */
package com.sytenia.s20.theme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ads.AppOpenAdManager;

import com.sytenia.s20.theme.activity.FullScreenImageActivity;
import com.sytenia.s20.theme.activity.MainActivity;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public final void attachBaseContext(final Context base)
    {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }
    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) { }
    @Override
    public final void onActivityPaused(@NonNull Activity activity) { }
    @Override
    public final void onActivityResumed(@NonNull Activity activity) { }
    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
    @Override
    public final void onActivityStopped(@NonNull Activity activity) { }

    @Override
    public final void onActivityStarted(@NonNull final Activity activity)
    {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps the
        // activity recorded before the ad.
        if(! adManager.isShowingAd) currentActivity = activity;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Created in onCreate, before any activity starts, because onActivityStarted reads it.
        adManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground()
    {
        // An ad is shown only when ads are not removed, the recorded activity is the full-screen
        // image screen, and hasShownAd has been cleared since the last show.
        if(!MainActivity.isAdRemoved && ((currentActivity instanceof FullScreenImageActivity) && ! adManager.hasShownAd)) adManager.showAdIfAvailable(currentActivity);
    }
}
