/*
 * Dagger factory for DriveWinManager, following the same chain: get, then provideInstance, then a
 * proxy that invokes provideDriveWinManager on the stored module and null-checks it.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;

public final class DataManagerSingletonModule_ProvideDriveWinManagerFactory implements Factory<DriveWinManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideDriveWinManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public DriveWinManager get() {
    // No result is cached here, so calling get twice gives two separate DriveWinManagerImpl
    // objects.
    return provideInstance(module);
  }

  public static DriveWinManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideDriveWinManager(module);
  }

  public static DataManagerSingletonModule_ProvideDriveWinManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideDriveWinManagerFactory(module);
  }

  public static DriveWinManager proxyProvideDriveWinManager(DataManagerSingletonModule instance) {
    // A null return from provideDriveWinManager raises a NullPointerException with this message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideDriveWinManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
