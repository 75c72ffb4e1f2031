/*
 * Dagger factory for AuchanDriveOriginManager. It routes get through provideInstance to a static
 * proxy that calls provideAuchanDriveOriginManager on the stored module and rejects a null result.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

public final class DataManagerSingletonModule_ProvideAuchanDriveOriginManagerFactory implements Factory<AuchanDriveOriginManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideAuchanDriveOriginManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public AuchanDriveOriginManager get() {
    // Every call goes back to the module, so calling get twice on this factory runs the provider
    // twice and yields two distinct objects.
    return provideInstance(module);
  }

  public static AuchanDriveOriginManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideAuchanDriveOriginManager(module);
  }

  public static DataManagerSingletonModule_ProvideAuchanDriveOriginManagerFactory create(DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideAuchanDriveOriginManagerFactory(module);
  }

  public static AuchanDriveOriginManager proxyProvideAuchanDriveOriginManager(
      DataManagerSingletonModule instance) {
    // A null return from the provider becomes a NullPointerException carrying this message instead
    // of being passed on.
    return Preconditions.checkNotNull(instance.provideAuchanDriveOriginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
