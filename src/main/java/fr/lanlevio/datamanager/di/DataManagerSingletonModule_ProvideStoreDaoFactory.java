/*
 * Supplies a StoreDao to the dependency graph by asking the held DataManagerSingletonModule for
 * one on every get() call and rejecting a null result. create() and the static helpers let callers
 * reach the same path without building the factory through its constructor.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.store.sql.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerSingletonModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideStoreDaoFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public StoreDao get() {
    return provideInstance(module);
  }

  public static StoreDao provideInstance(DataManagerSingletonModule module) {
    return proxyProvideStoreDao(module);
  }

  public static DataManagerSingletonModule_ProvideStoreDaoFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideStoreDaoFactory(module);
  }

  public static StoreDao proxyProvideStoreDao(DataManagerSingletonModule instance) {
    // A null from provideStoreDao() throws NullPointerException with this message instead of
    // reaching the code that asked for the StoreDao.
    return Preconditions.checkNotNull(instance.provideStoreDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
