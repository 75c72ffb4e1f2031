/*
 * Dagger factory for the PatchClientManager. get reaches the module's providePatchClientManager
 * through provideInstance and a static proxy that rejects a null result.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.patchclient.PatchClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvidePatchClientManagerFactory implements Factory<PatchClientManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvidePatchClientManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public PatchClientManager get() {
    // The factory stores only the module, so every call constructs a new patch client
    // implementation through it.
    return provideInstance(module);
  }

  public static PatchClientManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvidePatchClientManager(module);
  }

  public static DataManagerSingletonModule_ProvidePatchClientManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvidePatchClientManagerFactory(module);
  }

  public static PatchClientManager proxyProvidePatchClientManager(
      DataManagerSingletonModule instance) {
    // Preconditions.checkNotNull turns a null from the provider into a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providePatchClientManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
