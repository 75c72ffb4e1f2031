package com.meldelio.exception;

import android.content.DialogInterface;

public final class ExceptionManager$2 implements DialogInterface.OnDismissListener {

	final ExceptionManager manager;

	public ExceptionManager$2(ExceptionManager examanager) {
		manager = examanager;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Resets the flag however the dialog was dismissed.
		manager.dialogShowing = false;
	}
}
