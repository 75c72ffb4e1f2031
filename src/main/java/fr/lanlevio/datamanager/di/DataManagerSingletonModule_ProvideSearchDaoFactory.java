/*
 * Dagger factory for SearchDao. The chain is get, then provideInstance, then a proxy that calls
 * provideSearchDao on the stored module and refuses null.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.search.sql.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSearchDaoFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SearchDao get() {
    // Nothing is cached, so two calls produce two separate SearchDaoImpl objects unless the
    // component adds scoping around this factory.
    return provideInstance(module);
  }

  public static SearchDao provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSearchDao(module);
  }

  public static DataManagerSingletonModule_ProvideSearchDaoFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSearchDaoFactory(module);
  }

  public static SearchDao proxyProvideSearchDao(DataManagerSingletonModule instance) {
    // A null from provideSearchDao becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
