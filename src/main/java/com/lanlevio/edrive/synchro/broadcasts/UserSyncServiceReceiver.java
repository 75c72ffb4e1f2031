/*
 * Turns user-sync broadcasts into calls on a ProgressCallback<ArrayList<CartDelta>>: progress
 * reads an int from PROGRESS, failure reads a Serializable Exception from ERROR, and completion
 * calls onSuccess. Register the receiver with getFilter() so it only gets these three actions.
 */
package com.lanlevio.edrive.synchro.broadcasts;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.base.BaseBroadcastReceiver;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.ArrayList;

public class UserSyncServiceReceiver extends BaseBroadcastReceiver {

	/**
	 * Set once in the constructor; every matched broadcast is forwarded to it.
	 */
	private ProgressCallback<ArrayList<CartDelta>>	mInterface;

	public UserSyncServiceReceiver(ProgressCallback<ArrayList<CartDelta>> callback) {
		mInterface = callback;
	}

	public static final String						ACTION_USER_SYNC_ENDED		= "fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED";
	public static final String						ACTION_USER_SYNC_FAILED		= "fr.lanlevio.datamanager.synchro.UserSyncServiceReceiver.ACTION_USER_SYNC_FAILED";
	public static final String						ACTION_USER_SYNC_PROGRESS	= "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_USER_SYNC_PROGRESS";

	public static final String						PROGRESS					= "PROGRESS";
	public static final String						ERROR						= "ERROR";
	public static final String						SUCCESS						= "SUCCESS";

	/**
	 * Returns a new filter each call, covering the ended, failed and progress actions handled
	 * below.
	 */
	public static IntentFilter getFilter() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_USER_SYNC_ENDED);
		filter.addAction(ACTION_USER_SYNC_FAILED);
		filter.addAction(ACTION_USER_SYNC_PROGRESS);
		return filter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(ACTION_USER_SYNC_ENDED)) {
			// The ended broadcast's extras are not read, so onSuccess always receives null instead
			// of a list of CartDelta; listeners must not expect a payload.
			mInterface.onSuccess(null);
		} else if (intent.getAction().equals(ACTION_USER_SYNC_FAILED)) {
			Exception exception = (Exception) intent.getExtras().getSerializable(ERROR);
			mInterface.onError(exception);
		} else if (intent.getAction().equals(ACTION_USER_SYNC_PROGRESS)) {
			int number = intent.getExtras().getInt(PROGRESS);
			mInterface.onProgress(number);
		}

	}
}
