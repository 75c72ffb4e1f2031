/*
 * Dagger factory for CityManager. Control runs get, then provideInstance, then the proxy, which
 * calls provideCityManager on the stored module and null-checks the result.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.city.CityManager;

public final class DataManagerSingletonModule_ProvideCityManagerFactory implements Factory<CityManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideCityManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public CityManager get() {
    // The factory caches nothing, so repeated calls each produce a new CityManagerImpl unless the
    // component wraps this factory with scoping.
    return provideInstance(module);
  }

  public static CityManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideCityManager(module);
  }

  public static DataManagerSingletonModule_ProvideCityManagerFactory create(DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideCityManagerFactory(module);
  }

  public static CityManager proxyProvideCityManager(DataManagerSingletonModule instance) {
    // A null result from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
