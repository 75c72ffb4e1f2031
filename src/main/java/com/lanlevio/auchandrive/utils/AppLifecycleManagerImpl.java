/*
 * Tracks whether any activity of the app is started by counting lifecycle callbacks: each
 * onActivityStarted increments a counter and each onActivityStopped decrements it. The step from 0
 * to 1 marks the app started and the step from 1 to 0 marks it closed, which isAppStarted then
 * reports. The other callbacks only log. The counts change only once the instance is registered
 * with the Application as activity lifecycle callbacks.
 */
package com.lanlevio.auchandrive.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;

import java.util.concurrent.atomic.AtomicInteger;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AppLifecycleManagerImpl implements AppLifecycleManager {

    private static final String TAG = AppLifecycleManagerImpl.class.getCanonicalName();

    /**
     * Number of activities between onStart and onStop. When one activity opens another, the new
     * one is started before the old one is stopped, so the count goes 1, 2, 1 and the app is not
     * reported closed in between.
     */
    private AtomicInteger mForegroundActivities = new AtomicInteger();

    private boolean mAppStarted = false;

    /**
     * The constructor hands this instance to the app component's inject method, so the
     * dependency-injection component must already be set up when this class is created.
     */
    public AppLifecycleManagerImpl() {
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onActivityCreated", new Object[]{activity, savedInstanceState});
        Log.v(TAG, "Created activity: " + simpleName(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Meldelio.evaluateEvent(this, "onActivityStarted", new Object[]{activity});
        Log.v(TAG, "Started activity: " + simpleName(activity));
        // Only the transition to exactly 1 calls onAppStarted; further starts while other
        // activities are started change only the count.
        if (mForegroundActivities.incrementAndGet() == 1) {
            //In foreground
            onAppStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Meldelio.evaluateEvent(this, "onActivityResumed", new Object[]{activity});
        Log.v(TAG, "Resumed activity: " + simpleName(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Meldelio.evaluateEvent(this, "onActivityPaused", new Object[]{activity});
        Log.v(TAG, "Paused activity: " + simpleName(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Meldelio.evaluateEvent(this, "onActivityStopped", new Object[]{activity});
        Log.v(TAG, "Stopped activity: " + simpleName(activity));
        // Only the transition back to exactly 0, when no started activity remains, calls
        // onAppClosed.
        if (mForegroundActivities.decrementAndGet() == 0) {
            //All activities in background
            onAppClosed();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onActivitySaveInstanceState", new Object[]{activity, savedInstanceState});
        Log.v(TAG, "Saving instance state of activity: " + simpleName(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Meldelio.evaluateEvent(this, "onActivityDestroyed", new Object[]{activity});
        Log.v(TAG, "Destroyed activity: " + simpleName(activity));
    }

    private void onAppStarted(Activity activity) {
        Meldelio.evaluateEvent(this, "onAppStarted", new Object[]{activity});
        Log.v(TAG, "App started");
        setAppStarted(true);
    }

    private void onAppClosed() {
        Meldelio.evaluateEvent(this, "onAppClosed", null);
        Log.v(TAG, "App closed");
        setAppStarted(false);
    }

    @Override
    public boolean isAppStarted() {
        Meldelio.evaluateEvent(this, "isAppStarted", null);
        return mAppStarted;
    }

    private void setAppStarted(boolean isAppStarted) {
        Meldelio.evaluateEvent(this, "setAppStarted", new Object[]{Boolean.valueOf(isAppStarted)});
        this.mAppStarted = isAppStarted;
    }

    private String simpleName(Activity activity) {
        Meldelio.evaluateEvent(this, "simpleName", new Object[]{activity});
        return activity.getClass().getSimpleName();
    }
}
