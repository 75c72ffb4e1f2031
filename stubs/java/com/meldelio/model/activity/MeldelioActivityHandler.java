// Stand-in for com.meldelio.model.activity.MeldelioActivityHandler of the Meldelio
// instrumentation SDK (not served by any registry): lifecycle callbacks of the application,
// activities and fragments, reported as events.
package com.meldelio.model.activity;

import com.meldelio.Meldelio;

public final class MeldelioActivityHandler {

    private MeldelioActivityHandler() {
    }

    public static void onLifecycleMethod(Object component, String callback, Object[] args) {
        Meldelio.evaluateEvent(component, callback, args);
    }
}
