/*
 * Exposes the module's TopCartManager provider as a Factory, so each get() hands back what
 * provideTopCartManager() returns after a non-null check.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideTopCartManagerFactory implements Factory<TopCartManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideTopCartManagerFactory(
      DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public TopCartManager get() {
    // No instance is kept here, so repeated get() calls repeat the module call.
    return provideInstance(module);
  }

  public static TopCartManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideTopCartManager(module);
  }

  public static DataManagerSingletonModule_ProvideTopCartManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideTopCartManagerFactory(module);
  }

  public static TopCartManager proxyProvideTopCartManager(DataManagerSingletonModule instance) {
    // A null return is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopCartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
