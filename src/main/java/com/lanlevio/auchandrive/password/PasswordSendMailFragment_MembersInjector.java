/*
 * Supplies PasswordSendMailFragment with its two collaborators. injectMembers takes one value from
 * each provider and hands it to a static setter, and the setters assign straight into the
 * fragment's package-visible fields. Each provider decides whether a fragment gets a shared
 * instance or a fresh one.
 */
package com.lanlevio.auchandrive.password;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSendMailFragment_MembersInjector implements MembersInjector<PasswordSendMailFragment> {

    /**
     * Providers are kept rather than values, so get() is called again for each fragment injected.
     */
    private final Provider<WarnManager> warnManagerProvider;
    private final Provider<TrackerManager> trackerManagerProvider;

    public PasswordSendMailFragment_MembersInjector(Provider<WarnManager> warnManager,
                                              Provider<TrackerManager> trackerManagerProvider) {
        this.warnManagerProvider = warnManager;
        this.trackerManagerProvider = trackerManagerProvider;
    }

    public static MembersInjector<PasswordSendMailFragment> create(Provider<WarnManager> warnManager
                                                            ,Provider<TrackerManager> trackerManagerProvider) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordSendMailFragment_MembersInjector",
                "create", new Object[]{warnManager, trackerManagerProvider});
        return new PasswordSendMailFragment_MembersInjector(warnManager,trackerManagerProvider);
    }

    @Override
    public void injectMembers(PasswordSendMailFragment instance) {
        Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
        // WarnManager is set before TrackerManager; the two setters do not depend on each other.
        injectWarnManager(instance, warnManagerProvider.get());
        injectTrackerManager(instance,trackerManagerProvider.get());
    }

    /**
     * Static, so a caller that already holds a value can set the field without a provider; this
     * works only inside this package because the field has default access.
     */
    public static void injectWarnManager(PasswordSendMailFragment instance, WarnManager manager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordSendMailFragment_MembersInjector",
                "injectWarnManager", new Object[]{instance, manager});
        instance.warnManager = manager;
    }

    public static void injectTrackerManager(PasswordSendMailFragment instance, TrackerManager manager) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordSendMailFragment_MembersInjector",
                "injectTrackerManager", new Object[]{instance, manager});
        instance.trackerManager = manager;
    }
}
