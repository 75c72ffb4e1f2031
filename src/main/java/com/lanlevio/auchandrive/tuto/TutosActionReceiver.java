/*
 * Opens the tutorial dialog in response to a broadcast action. openTutoIntent builds an intent
 * carrying the action, getFilter matches that same action, and onReceive shows a new
 * TutoDialogFragment when the action matches. The dialog is shown through the fragmentManager
 * inherited from AbstractFragmentActionReceiver. A new dialog instance is created for every
 * matching broadcast.
 */
package com.lanlevio.auchandrive.tuto;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;

public class TutosActionReceiver extends AbstractFragmentActionReceiver {

    /**
     * Log
     */
    protected static final String TAG = "TutoActionReceiver";

    /**
     * Action broadcast to open the tutorial
     */
    protected static final String ACTION_OPEN_TUTO_BROADCAST = "TutoActionReceiver.open.tuto";

    /**
     * Method to get the Intent
     *
     * @return {@code Intent} for the openTuto action
     */
    public static final Intent openTutoIntent() {Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.tuto.TutosActionReceiver", "openTutoIntent", null); 
      
        return new Intent(ACTION_OPEN_TUTO_BROADCAST);
    }

	/* (non-Javadoc)
     * @see com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver#getFilter()
	 */
    @Override
    public IntentFilter getFilter() {Meldelio.evaluateEvent(this, "getFilter", null); 
      
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_OPEN_TUTO_BROADCAST);
        return intentFilter;
    }

	/* (non-Javadoc)
     * @see com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver#onReceive(android.content.Context, android.content.Intent)
	 */

    @Override
    public void onReceive(Context context, Intent intent) {Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent}); 
      
        // Calling equals on the constant means a null action simply fails the check.
        if (ACTION_OPEN_TUTO_BROADCAST.equals(intent.getAction())) {
            showTutoDialog();
        }
    }

    private void showTutoDialog() {Meldelio.evaluateEvent(this, "showTutoDialog", null); 
      

        TutoDialogFragment fragment = TutoDialogFragment.newInstance();
        // Shown under TutoDialogFragment.TAG, so the dialog can later be looked up in that
        // fragment manager by tag.
        fragment.show(this.fragmentManager, TutoDialogFragment.TAG);
    }
}
