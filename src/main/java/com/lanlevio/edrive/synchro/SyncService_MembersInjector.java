/*
 * Sets the four injected fields of SyncService from Dagger providers. create and the constructor
 * only keep the providers and fetch nothing. injectMembers calls get on each provider once per
 * injection and passes the value to the matching static helper, which writes the field on the
 * instance.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
    /**
     * One provider per SyncService field; they are fixed at construction and reused for every
     * instance this injector handles.
     */
    private final Provider<SynchroManager> synchroManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<SyncServiceManager> syncServiceManagerProvider;
    private final Provider<ArrayListManager> arrayListManagerProvider;

    public SyncService_MembersInjector(Provider<SynchroManager> synchroManagerProvider, Provider<UserManager> userManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        this.synchroManagerProvider = synchroManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.syncServiceManagerProvider = syncServiceManagerProvider;
        this.arrayListManagerProvider = arrayListManagerProvider;
    }

    public static MembersInjector<SyncService> create(Provider<SynchroManager> synchroManagerProvider, Provider<UserManager> userManagerProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {
        return new SyncService_MembersInjector(synchroManagerProvider, userManagerProvider, syncServiceManagerProvider, arrayListManagerProvider);
    }

    @Override
    public void injectMembers(SyncService instance) {
        // The order is synchro manager, user manager, sync service manager, then list manager.
        // Whether each get returns a new or a shared object depends on how the provider was bound.
        injectSynchroManager(instance, synchroManagerProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectSyncServiceManager(instance, syncServiceManagerProvider.get());
        injectArrayListManager(instance, arrayListManagerProvider.get());
    }

    /**
     * Static, so it can be called on its own to set only this field without building an injector.
     */
    public static void injectSynchroManager(SyncService instance, SynchroManager synchroManager) {
        instance.synchroManager = synchroManager;
    }

    public static void injectUserManager(SyncService instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectSyncServiceManager(SyncService instance, SyncServiceManager syncServiceManager) {
        instance.syncServiceManager = syncServiceManager;
    }

    public static void injectArrayListManager(SyncService instance, ArrayListManager arrayListManager) {
        instance.arrayListManager = arrayListManager;
    }
}
