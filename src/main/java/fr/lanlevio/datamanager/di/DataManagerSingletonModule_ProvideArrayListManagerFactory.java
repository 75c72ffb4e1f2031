/*
 * Dagger factory that hands out an ArrayListManager by calling the module's
 * provideArrayListManager. get delegates to provideInstance, which delegates to the proxy that
 * makes the call and checks the result for null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideArrayListManagerFactory implements Factory<ArrayListManager> {
  /**
   * The only state: the module whose provider is called. The factory keeps no ArrayListManager
   * itself, so any reuse comes from the component's scoping.
   */
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideArrayListManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public ArrayListManager get() {
    return provideInstance(module);
  }

  public static ArrayListManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideArrayListManager(module);
  }

  public static DataManagerSingletonModule_ProvideArrayListManagerFactory create(DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideArrayListManagerFactory(module);
  }

  public static ArrayListManager proxyProvideArrayListManager(DataManagerSingletonModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the provider
    // ever returns null.
    return Preconditions.checkNotNull(instance.provideArrayListManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
