package com.lanlevio.edrive.manager.user;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.synchro.DataSync;
import com.lanlevio.edrive.utils.Outcome;

/**
 * The start of the jobs of a signed-in user: the data sync of the seeded account's store, then
 * the login through the app's UserManager, as LoginFragment calls it.
 */
public final class SignIn {

    public static final String ALICE = "alice@example.org";
    public static final String ALICE_PASSWORD = "Secret123";
    public static final int ALICE_SHOP = 101;

    private SignIn() {
    }

    /** Logs in as alice after a data sync of her store; returns the stored session. */
    public static UserSession asAlice() throws InterruptedException {
        if (DataSync.run(String.valueOf(ALICE_SHOP)) == null) {
            throw new AssertionError("the data sync did not end");
        }
        return as(ALICE, ALICE_PASSWORD);
    }

    /** Logs in and waits; returns the stored session. */
    public static UserSession as(String login, String password) {
        UserManager userManager = DIManagerAuchanDrive.getAppComponent().getUserManager();
        Outcome<Void> done = new Outcome<>();
        userManager.login(done, login, password);
        done.value();
        return DIManagerAuchanDrive.getAppComponent().getDatabaseManager().getUserSession();
    }
}
