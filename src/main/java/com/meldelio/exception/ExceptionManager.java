/*
 * Turns on ACRA crash reporting with a CrashReportSender once an activity is available, learning
 * the current activity from Meldelio's EventManager. When there is none yet, it registers itself
 * as an EventManager listener, and the onDetach callback retries and unregisters.
 * DialogDismissListener clears the public dialogShowing flag when a dialog closes.
 */
package com.meldelio.exception;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelio.CrashReportSender;
import com.meldelio.DebugLog;
import com.meldelio.Meldelio;
import com.meldelio.EventManager;

import org.acra.ACRA;

public class ExceptionManager implements EventManager.Listener {

    public Context context;

    private Activity activity;

    private boolean crashReporterEnabled = false;

    public boolean dialogShowing = false;

    public ExceptionManager(Context context) {
        this.context = context;
    }

	/**
	 * Enable ACRA, or wait for an activity if there is none yet
	 */
    public final void enableCrashReporter() {
        // The flag is set only after ACRA.init and the sender setup succeed, so a failure leaves
        // later calls free to try again.
        if (!crashReporterEnabled) {
        	activity = Meldelio.getEventManager().currentActivity;
            if (null != activity) {
                try {
                    // ACRA is initialized against the Application obtained from the activity.
                    ACRA.init(activity.getApplication());
                    CrashReportSender sender = new CrashReportSender();
                    ACRA.getErrorReporter().setReportSender(sender);
                    crashReporterEnabled = true;
                } catch (Exception e) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.logError(String.format("Error enabling crash reporter with error %s.", e.getMessage()), e);
                    }
                }
            } else {
            	EventManager eventManager = Meldelio.getEventManager();
                // Locking the shared listener collection keeps this add and the removal in
                // onDetach from running at the same time.
                synchronized (eventManager.listeners) {
                	eventManager.listeners.add(this);
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        enableCrashReporter();
        
        EventManager eventManager = Meldelio.getEventManager();
        synchronized (eventManager.listeners) {
        	eventManager.listeners.remove(this);
        }
    }

	public static final class DialogDismissListener implements DialogInterface.OnDismissListener {

		final ExceptionManager manager;

		public DialogDismissListener(ExceptionManager manager) {
			this.manager = manager;
		}

		@Override
		public final void onDismiss(DialogInterface dialog) {
			manager.dialogShowing = false;
		}
	}
}
