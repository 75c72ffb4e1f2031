/*
 * Supplies SynchroManagerImpl with its user manager and PatchClientManager. The constructor stores
 * two providers. injectMembers takes one value from each and passes it to a static helper that
 * assigns the package-private field, so this class has to be in the same package as
 * SynchroManagerImpl.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchroManagerImpl_MembersInjector implements MembersInjector<SynchroManagerImpl> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<PatchClientManager> patchClientManagerProvider;

    public SynchroManagerImpl_MembersInjector(Provider<UserManager> userManagerProvider, Provider<PatchClientManager> patchClientManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.patchClientManagerProvider = patchClientManagerProvider;
    }

    public static MembersInjector<SynchroManagerImpl> create(Provider<UserManager> userManagerProvider, Provider<PatchClientManager> patchClientManagerProvider) {
        return new SynchroManagerImpl_MembersInjector(userManagerProvider, patchClientManagerProvider);
    }

    @Override
    public void injectMembers(SynchroManagerImpl instance) {
        // The user manager is set before the patch client manager. synchronizationAction needs
        // both, since it reads the session first and then calls the client.
        injectUserManager(instance, userManagerProvider.get());
        injectPatchClientManager(instance, patchClientManagerProvider.get());
    }

    public static void injectUserManager(SynchroManagerImpl instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPatchClientManager(SynchroManagerImpl instance, PatchClientManager patchClientManager) {
        instance.patchClientManager = patchClientManager;
    }
}
