package com.lanlevio.auchandrive.main;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collection;

/**
 * Robolectric shadow of ContextImpl's receiver registration. On a device a receiver registered on
 * an activity gets that activity as the context of onReceive; Robolectric's activities share the
 * application's ContextImpl, so its receivers get that. Here a receiver registered while an
 * activity is being created (its onCreate, its fragments' onAttach) gets that activity, as on a
 * device; others keep Robolectric's context. The app's action receivers start activities and
 * build dialogs on that context (ContactDriveActionReceiver, NavigationActionReceiver).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowReceiverContext extends ShadowContextImpl {

    @RealObject
    private Context contextImpl;

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return register(receiver, filter, null, null, 0);
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return register(receiver, filter, null, null, flags);
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler) {
        return register(receiver, filter, permission, scheduler, 0);
    }

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        return register(receiver, filter, permission, scheduler, flags);
    }

    private Intent register(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        Collection<Activity> created = activitiesBeingCreated();
        Context context = created.size() == 1 ? created.iterator().next() : contextImpl;
        ShadowInstrumentation instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        return ReflectionHelpers.callInstanceMethod(instrumentation, "registerReceiverWithContext",
                ClassParameter.from(BroadcastReceiver.class, receiver),
                ClassParameter.from(IntentFilter.class, filter),
                ClassParameter.from(String.class, permission),
                ClassParameter.from(Handler.class, scheduler),
                ClassParameter.from(int.class, flags),
                ClassParameter.from(Context.class, context));
    }

    /**
     * The activities in their onCreate, from the lifecycle monitor that Robolectric's instrumentation
     * keeps (androidx.test:monitor, on the test class path at run time only).
     */
    private static Collection<Activity> activitiesBeingCreated() {
        try {
            Class<?> registry = Class.forName("androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry");
            Object monitor = registry.getMethod("getInstance").invoke(null);
            Class<?> stage = Class.forName("androidx.test.runner.lifecycle.Stage");
            Object preOnCreate = stage.getField("PRE_ON_CREATE").get(null);
            @SuppressWarnings("unchecked")
            Collection<Activity> activities = (Collection<Activity>) monitor.getClass()
                    .getMethod("getActivitiesInStage", stage).invoke(monitor, preOnCreate);
            return activities;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
