/*
 * Runs one native patch update off the main thread using AsyncTask. doInBackground passes every
 * stored constructor argument to PatchClientJni.performUpdate and returns its integer result.
 * onPostExecute then hands that code to the listener on the main thread.
 */
package com.lanlevio.patchclient;

import android.os.AsyncTask;

public class PatchUpdateTask extends AsyncTask<Void, String, Integer> {
    private String targetPath;
    private String WorkingPath;
    private String persistentInfoPathName;
    private String summaryFileURL;
    private int timeOut;
    private String userAgent;
    private byte[] P12_CD;
    private String certificatePassword;
    private PatchClientDelegate delegate;

    // Callback on the result of update
    private PatchClientCallback listener;

    // Passed through to the native update together with the delegate
    private Object userParamObject;

    /**
     * Only stores the arguments; the update starts when execute is called. The listener must be
     * non-null, because onPostExecute calls it without a check.
     */
    public PatchUpdateTask(String targetPath,
                           String WorkingPath,
                           String persistentInfoPathName,
                           String summaryFileURL,
                           int timeOut,
                           String userAgent,
                           byte[] P12_CD,
                           String certificatePassword,
                           PatchClientDelegate delegate,
                           Object userParamObject,
                           PatchClientCallback listener) {
        this.listener = listener;

        this.targetPath = targetPath;
        this.WorkingPath = WorkingPath;
        this.persistentInfoPathName = persistentInfoPathName;
        this.summaryFileURL = summaryFileURL;
        this.timeOut = timeOut;
        this.userAgent = userAgent;
        this.P12_CD = P12_CD;
        this.certificatePassword = certificatePassword;
        this.delegate = delegate;
        this.userParamObject = userParamObject;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Runs on the AsyncTask worker thread and blocks it until the native update returns; the
        // timeout, user agent and certificate data are passed through unchanged.
        return PatchClientJni.performUpdate(
                targetPath,
                WorkingPath,
                persistentInfoPathName,
                summaryFileURL,
                timeOut,
                userAgent,
                P12_CD,
                certificatePassword,
                delegate,
                userParamObject);

    }

    // Report the update result to the listener
    @Override
    protected void onPostExecute(Integer errorCode) {
        // Called on the main thread after doInBackground, so the listener's handling of the code
        // runs there.
        listener.onUpdateResult(errorCode);
    }
}
