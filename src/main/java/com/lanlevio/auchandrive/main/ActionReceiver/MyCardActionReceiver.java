/*
 * Shows the my-card dialog when the broadcast built by openMyCard arrives. getFilter registers
 * that one action, and onReceive creates a new MyCardDialogFragment and shows it on the inherited
 * fragmentManager.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.mycard.MyCardDialogFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;

public class MyCardActionReceiver extends AbstractFragmentActionReceiver {

    private static final String TAG = "MyCardActionReceiver";

    private static final String ACTION_OPEN_MY_CARD = "MyCardActionReceiver.ACTION_OPEN_MY_CARD";

    public static Intent openMyCard() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MyCardActionReceiver", "openMyCard", null);
        return new Intent(ACTION_OPEN_MY_CARD);
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(ACTION_OPEN_MY_CARD);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        MyCardDialogFragment fragment = MyCardDialogFragment.newInstance();
        fragment.show(fragmentManager, "DialogFragmentParameters");
    }
}
