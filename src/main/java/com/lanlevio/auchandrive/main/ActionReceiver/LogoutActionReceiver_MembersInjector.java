/*
 * Fills the two injected fields of a LogoutActionReceiver from Dagger providers. create or the
 * constructor keeps the providers. injectMembers then draws one instance from each provider and
 * hands it to the static setters, which write straight into the receiver's package-visible fields.
 * Every method first passes its name and arguments to Meldelio.evaluateEvent before doing its
 * work.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutActionReceiver_MembersInjector implements MembersInjector<LogoutActionReceiver> {
    private final Provider<TrackerManager> trackerManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * The user manager provider comes first and the tracker manager provider second, the same
     * order create takes.
     */
    public LogoutActionReceiver_MembersInjector(Provider<UserManager> provider, Provider<TrackerManager> provider2) {
        this.userManagerProvider = provider;
        this.trackerManagerProvider = provider2;
    }

    public static MembersInjector<LogoutActionReceiver> create(Provider<UserManager> provider, Provider<TrackerManager> provider2) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver_MembersInjector", "create", new Object[]{provider, provider2});
        return new LogoutActionReceiver_MembersInjector(provider, provider2);
    }

    /**
     * Calls get() on each provider at injection time, so the receiver holds whatever instance each
     * provider yields then; the user manager is set before the tracker manager.
     */
    public void injectMembers(LogoutActionReceiver logoutActionReceiver) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{logoutActionReceiver});
        injectUserManager(logoutActionReceiver, this.userManagerProvider.get());
        injectTrackerManager(logoutActionReceiver, this.trackerManagerProvider.get());
    }

    public static void injectUserManager(LogoutActionReceiver logoutActionReceiver, UserManager userManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver_MembersInjector", "injectUserManager", new Object[]{logoutActionReceiver, userManager});
        logoutActionReceiver.userManager = userManager;
    }

    public static void injectTrackerManager(LogoutActionReceiver logoutActionReceiver, TrackerManager trackerManager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{logoutActionReceiver, trackerManager});
        logoutActionReceiver.trackerManager = trackerManager;
    }
}
