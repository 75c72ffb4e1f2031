/*
 * A loader that caches its last result in mData. It replays that result on start and hands it to
 * releaseResources once it is replaced, reset or cancelled. Subclasses supply loadInBackground and
 * may override releaseResources.
 */
package com.lanlevio.auchandrive.base;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.meldelio.Meldelio;

public abstract class BaseAsyncTaskLoader<T> extends AsyncTaskLoader<T> {

	public BaseAsyncTaskLoader( Context context ) {
		super(context);
	}

	private T mData;

	@Override
	public void deliverResult( T data ) {
		Meldelio.evaluateEvent(this, "deliverResult", new Object[]{data});
		// After a reset nothing will consume the result, so it is released and not cached.
		if (isReset()) {
			releaseResources(data);
			return;
		}

		T oldApps = mData;
		mData = data;

		if (isStarted()) {
			super.deliverResult(data);
		}

		// The old result is freed only when a different object replaces it. Redelivering the same
		// instance from onStartLoading must not free it.
		if (oldApps != null && oldApps != data) {
			releaseResources(oldApps);
		}
	}

	@Override
	protected void onStartLoading() {
		Meldelio.evaluateEvent(this, "onStartLoading", null);
		if (mData != null) {
			deliverResult(mData);
		}

		// A load starts when nothing is cached, or when content changed while the loader was
		// stopped.
		if (takeContentChanged() || mData == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		Meldelio.evaluateEvent(this, "onStopLoading", null);
		cancelLoad();
	}

	@Override
	protected void onReset() {
		Meldelio.evaluateEvent(this, "onReset", null);
		onStopLoading();

		if (mData != null) {
			releaseResources(mData);
			mData = null;
		}
	}

	@Override
	public void onCanceled( T data ) {
		Meldelio.evaluateEvent(this, "onCanceled", new Object[]{data});
		super.onCanceled(data);
		releaseResources(data);
	}

	protected void releaseResources( T data ) {
		Meldelio.evaluateEvent(this, "releaseResources", new Object[]{data});
		//nothing to do
	}
}
