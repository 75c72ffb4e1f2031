/*
 * Callback that also gets intermediate progress reports as ints before it completes.
 */
package com.lanlevio.edrive.utils;

public interface ProgressCallback<T> extends Callback<T>{
		
	public void onProgress(int progress);
	
}
