/*
 * Opens the parameters dialog through a broadcast. openParameters builds an Intent carrying the
 * private open action, and getFilter registers for that same action. onReceive shows
 * ParametersDialogFragment on the inherited fragmentManager when a matching Intent arrives.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.parameters.ParametersDialogFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;

public class ParametersActionReceiver extends AbstractFragmentActionReceiver {

    private static final String TAG = "ParametersActionReceiver";
    /**
     * Built from TAG plus ".open"; the factory, the filter and the onReceive check all share this
     * one value, so they stay consistent.
     */
    private static final String ACTION_OPEN_PARAM = TAG + ".open";

    public static Intent openParameters() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.ParametersActionReceiver", "openParameters", null);
        return new Intent(ACTION_OPEN_PARAM);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(ACTION_OPEN_PARAM);
    }

    @Override
    public void onReceive(Context context, Intent intent) {        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Intents with any other action are ignored; fragmentManager is inherited from
        // AbstractFragmentActionReceiver and is not set here.
        if (ACTION_OPEN_PARAM.equals(intent.getAction())) {
            ParametersDialogFragment.newInstance().show(fragmentManager, "DialogFragmentParameters");
        }
    }
}
