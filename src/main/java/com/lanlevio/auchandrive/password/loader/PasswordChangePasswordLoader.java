/*
 * Runs a password change as a blocking background load. loadInBackground injects the
 * PasswordManager, starts changePassword with this object as its Callback, and then waits on this
 * object's monitor until onSuccess or onError sets done and calls notify. The loader's result is
 * the StatusCode given to onSuccess, or null after an error, since onError never writes value.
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

/* Appel du service pour changer le mot de passe */

public class PasswordChangePasswordLoader extends BaseAsyncTaskLoader<PasswordManager.StatusCode>
        implements Callback<PasswordManager.StatusCode> {

    @Inject
    PasswordManager passwordManager;

    protected String email;
    protected String temporaryPassword;
    protected String newPassword;
    protected String confirmPassword;


    /**
     * Null until onSuccess stores the code the manager reported.
     */
    protected PasswordManager.StatusCode value = null;
    private boolean done = false;

    public PasswordChangePasswordLoader(Context context, String email, String temporaryPassword,
                                        String newPassword, String confirmPassword) {
        super(context);
        this.email = email;
        this.temporaryPassword = temporaryPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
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

    @Override
    public synchronized PasswordManager.StatusCode loadInBackground() {
        Meldelio.evaluateEvent(this, "loadInBackground", null);
        // Injection runs at the start of each load, before passwordManager is first used; without
        // it the field would still be null at the changePassword call.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // Cleared before the request starts, so a done flag left over from an earlier load cannot
        // end this wait at once.
        done = false;
        passwordManager.changePassword(email, temporaryPassword, newPassword, confirmPassword, this);

        // Blocks until the callback reports a result or an error
        try {
            // wait() releases the monitor that this synchronized method holds, which lets the
            // synchronized callbacks enter. The loop rechecks done so that a spurious wakeup keeps
            // waiting, and a callback that already ran inside changePassword on this thread skips
            // the wait entirely.
            while (!done) {
                wait();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return value;
    }

}
