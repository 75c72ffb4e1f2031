/*
 * Dagger factory for DriveWinDao. get passes through provideInstance to a proxy that calls
 * provideDriveWinDao on the stored module and fails on a null result.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.drivewin.sql.DriveWinDao;

public final class DataManagerSingletonModule_ProvideDriveWinDaoFactory implements Factory<DriveWinDao> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideDriveWinDaoFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public DriveWinDao get() {
    // Each call reaches the module again and builds a new DriveWinDaoImpl. This factory holds no
    // instance between calls.
    return provideInstance(module);
  }

  public static DriveWinDao provideInstance(DataManagerSingletonModule module) {
    return proxyProvideDriveWinDao(module);
  }

  public static DataManagerSingletonModule_ProvideDriveWinDaoFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideDriveWinDaoFactory(module);
  }

  public static DriveWinDao proxyProvideDriveWinDao(DataManagerSingletonModule instance) {
    // checkNotNull throws a NullPointerException with this message when the provider returns null.
    return Preconditions.checkNotNull(instance.provideDriveWinDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
