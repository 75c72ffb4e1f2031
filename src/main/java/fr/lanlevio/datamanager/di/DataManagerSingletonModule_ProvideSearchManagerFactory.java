/*
 * Dagger factory for SearchManager. get delegates through provideInstance to a proxy that invokes
 * provideSearchManager on the held module and checks the result for null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideSearchManagerFactory implements Factory<SearchManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSearchManagerFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SearchManager get() {
    // Each call returns a new SearchManagerImpl from the module; the factory holds only the module
    // reference.
    return provideInstance(module);
  }

  public static SearchManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSearchManager(module);
  }

  public static DataManagerSingletonModule_ProvideSearchManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSearchManagerFactory(module);
  }

  public static SearchManager proxyProvideSearchManager(DataManagerSingletonModule instance) {
    // checkNotNull throws a NullPointerException with this message if the provider returns null,
    // and otherwise returns its result unchanged.
    return Preconditions.checkNotNull(instance.provideSearchManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
