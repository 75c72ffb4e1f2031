/*
 * Sets the service's two injected managers through Dagger's MembersInjector contract. Both
 * providers are kept from construction or create, and every injectMembers call reads each of them
 * once. The service asks its component for injection in onCreate, so the managers must be set
 * before onStartCommand starts a sync.
 */
package com.lanlevio.edrive.synchro;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSyncService_MembersInjector implements MembersInjector<DataSyncService> {
  private final Provider<SynchroManager> synchroManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  public DataSyncService_MembersInjector(
      Provider<SynchroManager> synchroManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider) {
    this.synchroManagerProvider = synchroManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
  }

  public static MembersInjector<DataSyncService> create(
      Provider<SynchroManager> synchroManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider) {
    // Static factory with the same argument order as the constructor.
    return new DataSyncService_MembersInjector(synchroManagerProvider, syncServiceManagerProvider);
  }

  @Override
  public void injectMembers(DataSyncService instance) {
    // The sync manager is set first, then the manager that saves sync times. The two fields do not
    // depend on each other.
    injectSynchroManager(instance, synchroManagerProvider.get());
    injectSyncServiceManager(instance, syncServiceManagerProvider.get());
  }

  public static void injectSynchroManager(
      DataSyncService instance, SynchroManager synchroManager) {
    // Static setter that writes the package-access field directly; callers in this package can
    // inject one manager on its own.
    instance.synchroManager = synchroManager;
  }

  public static void injectSyncServiceManager(
      DataSyncService instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }
}
