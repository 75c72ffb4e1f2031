/*
 * Turns data-sync broadcasts into calls on a ProgressCallback<String>. Register an instance with
 * the filter from getFilter(), and onReceive sends each of the three actions to onProgress,
 * onSuccess or onError. The sender must put an int under PROGRESS, a String under SUCCESS and a
 * Serializable Exception under ERROR, because the key used is fixed by the action.
 */
package com.lanlevio.edrive.synchro.broadcasts;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.base.BaseBroadcastReceiver;
import com.lanlevio.edrive.utils.ProgressCallback;

public class DataSyncServiceReceiver extends BaseBroadcastReceiver {

	/**
	 * Set once in the constructor; every matched broadcast is forwarded to it.
	 */
	private ProgressCallback<String>	mInterface;

	public DataSyncServiceReceiver(ProgressCallback<String> callback) {
		mInterface = callback;
	}

	public static final String			ACTION_DATA_SYNC_ENDED		= "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED";
	public static final String			ACTION_DATA_SYNC_PROGRESS	= "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_PROGRESS";
	public static final String			ACTION_DATA_SYNC_FAILED		= "fr.lanlevio.datamanager.synchro.DataSyncServiceReceiver.ACTION_DATA_SYNC_FAILED";

	public static final String			PROGRESS					= "PROGRESS";
	public static final String			ERROR						= "ERROR";
	public static final String			SUCCESS						= "SUCCESS";

	/**
	 * Returns a new filter each call, matching exactly the three actions that onReceive handles.
	 */
	public static IntentFilter getFilter() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_DATA_SYNC_ENDED);
		filter.addAction(ACTION_DATA_SYNC_PROGRESS);
		filter.addAction(ACTION_DATA_SYNC_FAILED);
		return filter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Actions outside the three fall through with no callback made.
		if (intent.getAction().equals(ACTION_DATA_SYNC_PROGRESS)) {
			int number = intent.getExtras().getInt(PROGRESS);
			mInterface.onProgress(number);
		} else if (intent.getAction().equals(ACTION_DATA_SYNC_ENDED)) {
			String value = intent.getExtras().getString(SUCCESS);
			mInterface.onSuccess(value);
		} else if (intent.getAction().equals(ACTION_DATA_SYNC_FAILED)) {
			Exception exception = (Exception) intent.getExtras().getSerializable(ERROR);
			mInterface.onError(exception);
		}

	}
}
