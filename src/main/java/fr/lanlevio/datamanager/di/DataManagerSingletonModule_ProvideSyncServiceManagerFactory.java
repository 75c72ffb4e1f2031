/*
 * Provides the SyncServiceManager binding. The factory holds one DataManagerSingletonModule and,
 * whenever get() is called, obtains the manager from provideSyncServiceManager() through two
 * static hops, checking that it is not null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideSyncServiceManagerFactory implements Factory<SyncServiceManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSyncServiceManagerFactory(
      DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SyncServiceManager get() {
    return provideInstance(module);
  }

  public static SyncServiceManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSyncServiceManager(module);
  }

  public static DataManagerSingletonModule_ProvideSyncServiceManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSyncServiceManagerFactory(module);
  }

  /**
   * Usable without a factory instance. A null module argument throws NullPointerException at the
   * provideSyncServiceManager() call, and a null result throws it from checkNotNull with the
   * message below.
   */
  public static SyncServiceManager proxyProvideSyncServiceManager(
      DataManagerSingletonModule instance) {
    return Preconditions.checkNotNull(instance.provideSyncServiceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
