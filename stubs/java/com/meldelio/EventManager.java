// Stand-in for com.meldelio.EventManager of the Meldelio instrumentation SDK (not served by any
// registry): the foreground activity and the listeners told when it goes away. The stand-in
// tracks no activity, so currentActivity stays null.
package com.meldelio;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    public interface Listener {
        void onDetach();
    }

    public Activity currentActivity;

    public final List<Listener> listeners = new ArrayList<Listener>();
}
