/*
 * Hands out StoreManager objects for injection. get() goes through provideInstance and
 * proxyProvideStoreManager to the module's provideStoreManager(), so all three entry points share
 * one null-checked route.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  /**
   * Set once by the constructor and never checked for null; a null module only fails, with
   * NullPointerException, when get() first runs.
   */
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideStoreManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public StoreManager get() {
    return provideInstance(module);
  }

  public static StoreManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideStoreManager(module);
  }

  public static DataManagerSingletonModule_ProvideStoreManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideStoreManagerFactory(module);
  }

  public static StoreManager proxyProvideStoreManager(DataManagerSingletonModule instance) {
    return Preconditions.checkNotNull(instance.provideStoreManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
