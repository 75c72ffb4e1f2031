package com.lanlevio.auchandrive.globals;

import com.android.volley.RequestQueue;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManagerImpl;
import com.lanlevio.edrive.manager.volley.VolleyManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric keeps the app's static fields from one test to the next, where a device starts each
 * application in a new process. Before each test's application is created, this gives Config's
 * static hosts back their initial value, so the first Config instance (the data layer's) fills its
 * environment URLs as it does in a new process (a second instance finds BASE_URL set and leaves
 * its RANKING_SUMMARY and image URLs null). It also drops the process-wide Volley queue (stopped:
 * its answers would go to the previous test's looper, and a request left waiting there would hold
 * back every later one with the same URL) and the shared e-coupon manager with its basket id,
 * which would keep the previous application's graph, the event buses with their subscribers, and
 * the list-cell flag that a list screen left resumed at the end of a test still holds.
 */
public class FreshProcessStatics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            for (String name : new String[]{"BASE_URL", "SUGGEST_PRODUCT_BASE_URL"}) {
                set(Config.class, name, "");
            }
            Field volley = VolleyManagerImpl.class.getDeclaredField("instance");
            volley.setAccessible(true);
            VolleyManagerImpl previous = (VolleyManagerImpl) volley.get(null);
            if (previous != null) {
                RequestQueue queue = previous.getRequestQueue();
                queue.stop();
                volley.set(null, null);
            }
            set(EcouponingManagerImpl.class, "instance", null);
            set(EcouponingManagerImpl.class, "basketId", null);
            set(MainActivity.class, "isCellList", false);
            // The event buses: the previous test's activities, never destroyed, are still
            // registered there and would take this test's events (a sticky deep link included).
            set(EventBus.class, "defaultInstance", null);
            Field buses = IkoBus.class.getDeclaredField("mEventBusMap");
            buses.setAccessible(true);
            ((Map<?, ?>) buses.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
