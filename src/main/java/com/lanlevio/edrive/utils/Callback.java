/*
 * Result listener: onSuccess carries the value and onError carries the failure.
 */
package com.lanlevio.edrive.utils;

public interface Callback<T> {

	public void onSuccess(T t);

	public void onError(Exception ex);

}
