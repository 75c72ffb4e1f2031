/*
 * Application base class that adds multidex support and keeps the standard Application callbacks
 * from running inside the A4S SDK's own process. Each override returns before calling super when
 * A4S.isInA4SProcess is true. onCreate, onLowMemory and onTerminate first notify
 * MeldelioActivityHandler, while onConfigurationChanged does not.
 */
package com.lanlevio.auchandrive;

import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.ad4screen.sdk.A4S;
import com.meldelio.model.activity.MeldelioActivityHandler;

public class MyA4SMultidexApplication extends MultiDexApplication
{
    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        // Returning here skips only the superclass handling; a subclass that calls super still
        // runs its own code afterwards.
        if (A4S.isInA4SProcess(this))
            return;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate()
    {
        // Meldelio is notified before the process check, so it sees the call in every process.
        MeldelioActivityHandler.onLifecycleMethod(this, "onCreate", null);
        if (A4S.isInA4SProcess(this))
            return;
        super.onCreate();
    }

    @Override
    public void onLowMemory()
    {
        MeldelioActivityHandler.onLifecycleMethod(this, "onLowMemory", null);
        if (A4S.isInA4SProcess(this))
            return;
        super.onLowMemory();
    }

    @Override
    public void onTerminate()
    {
        MeldelioActivityHandler.onLifecycleMethod(this, "onTerminate", null);
        if (A4S.isInA4SProcess(this))
            return;
        super.onTerminate();
    }
}
