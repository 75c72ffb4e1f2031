/*
 * Callback that ignores both outcomes, for callers that need no result.
 */
package com.lanlevio.edrive.utils;

public class NullDelegate<T> implements Callback<T> {

	@Override
	public void onSuccess(T t) {
	}

	@Override
	public void onError(Exception ex) {
	}
}
