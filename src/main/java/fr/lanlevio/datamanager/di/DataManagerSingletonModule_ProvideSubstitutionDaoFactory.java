/*
 * Wraps the module's provideSubstitutionDao() as a Factory so the graph can request a
 * SubstitutionDao lazily through get(). This class stores only the module and keeps no result, so
 * it calls the module afresh on each request.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;

public final class DataManagerSingletonModule_ProvideSubstitutionDaoFactory implements Factory<SubstitutionDao> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSubstitutionDaoFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SubstitutionDao get() {
    return provideInstance(module);
  }

  public static SubstitutionDao provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSubstitutionDao(module);
  }

  public static DataManagerSingletonModule_ProvideSubstitutionDaoFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSubstitutionDaoFactory(module);
  }

  public static SubstitutionDao proxyProvideSubstitutionDao(DataManagerSingletonModule instance) {
    // Fails fast with NullPointerException carrying this text if the module yields null.
    return Preconditions.checkNotNull(instance.provideSubstitutionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
