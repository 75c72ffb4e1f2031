/*
 * Asks the PasswordManager to send a mail for one email address and blocks the loader's background
 * thread until the answer arrives. loadInBackground injects dependencies, calls sendMail with this
 * object as Callback, then waits on its own monitor. onSuccess stores the StatusCode and onError
 * logs the exception; both set done and notify. The load returns the stored code, or null if only
 * an error was reported.
 */
package com.lanlevio.auchandrive.password.loader;

import android.content.Context;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseAsyncTaskLoader;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Inject;

/* Appel du service pour envoyer un email avec un mdp temporaire */

public class PasswordSendEmailLoader extends BaseAsyncTaskLoader<PasswordManager.StatusCode>
        implements Callback<PasswordManager.StatusCode> {

    @Inject
    PasswordManager passwordManager;

    protected String email;

    protected PasswordManager.StatusCode value = null;

    /**
     * Guarded by this object's monitor; every read and write happens inside a synchronized method.
     */
    private boolean done = false;

    public PasswordSendEmailLoader(Context context, String email) {
        super(context);
        this.email = email;
    }

    @Override
    public synchronized PasswordManager.StatusCode loadInBackground() {
        Meldelio.evaluateEvent(this, "loadInBackground", null);
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // Reset before sendMail so that a finished earlier load does not end this wait
        // immediately.
        done = false;
        passwordManager.sendMail(email, this);

        // Blocks until the callback reports a result or an error
        try {
            // The synchronized callbacks can enter only while wait() has released the monitor. The
            // loop condition also covers a callback that ran inside sendMail on this thread before
            // any wait.
            while (!done) {
                wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return value;
    }

    @Override
    public synchronized void onSuccess(PasswordManager.StatusCode value) {
        Meldelio.evaluateEvent(this, "onSuccess", new Object[]{value});
        this.value = value;
        done = true;
        notify();
    }

    @Override
    public synchronized void onError(Exception e) {
        Meldelio.evaluateEvent(this, "onError", new Object[]{e});
        Log.e("Password","", e);
        done = true;
        notify();
    }
}
