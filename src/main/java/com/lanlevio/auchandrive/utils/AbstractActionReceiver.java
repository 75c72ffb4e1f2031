/*
 * Base for broadcast receivers that act on an activity and its fragment manager. Subclasses supply
 * the IntentFilter to listen with, and setup must be called to store both references before
 * subclasses use them.
 */
package com.lanlevio.auchandrive.utils;

import android.app.Activity;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;

public abstract class AbstractActionReceiver extends BaseBroadcastReceiver {
    protected FragmentManager fragmentManager;
    protected Activity activity;

    public abstract IntentFilter getFilter();

    public void setup(Activity activity, FragmentManager fragmentManager) {
        Meldelio.evaluateEvent(this, "setup", new Object[]{activity, fragmentManager});
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }
}
