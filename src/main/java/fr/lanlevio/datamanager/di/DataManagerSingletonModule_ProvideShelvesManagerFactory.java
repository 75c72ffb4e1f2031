/*
 * Dagger factory for ShelvesManager. It reaches the module's provideShelvesManager by way of
 * provideInstance and a static proxy that rejects a null result.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideShelvesManagerFactory implements Factory<ShelvesManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideShelvesManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public ShelvesManager get() {
    // The factory keeps no ShelvesManager, so each get builds a new ShelvesManagerImpl through the
    // module.
    return provideInstance(module);
  }

  public static ShelvesManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideShelvesManager(module);
  }

  public static DataManagerSingletonModule_ProvideShelvesManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideShelvesManagerFactory(module);
  }

  public static ShelvesManager proxyProvideShelvesManager(DataManagerSingletonModule instance) {
    // A null return from provideShelvesManager causes a NullPointerException with this message
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(instance.provideShelvesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
