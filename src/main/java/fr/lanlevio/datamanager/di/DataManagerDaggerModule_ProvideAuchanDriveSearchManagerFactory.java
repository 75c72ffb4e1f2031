/*
 * Wraps DataManagerDaggerModule.provideAuchanDriveSearchManager as a Dagger Factory. get() defers
 * to the static provideInstance, which defers to the proxy. The proxy calls the module and throws
 * if the result is null. Because the module method is unscoped, each request produces a fresh
 * AuchanDriveSearchManagerImpl.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.AuchanDriveSearchManager;

public final class DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory
    implements Factory<AuchanDriveSearchManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public AuchanDriveSearchManager get() {
    // No caching in this class, so two get() calls return two different managers.
    return provideInstance(module);
  }

  public static AuchanDriveSearchManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideAuchanDriveSearchManager(module);
  }

  public static DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideAuchanDriveSearchManagerFactory(module);
  }

  public static AuchanDriveSearchManager proxyProvideAuchanDriveSearchManager(
      DataManagerDaggerModule instance) {
    // Fails with NullPointerException and the fixed message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAuchanDriveSearchManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
