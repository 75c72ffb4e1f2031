/*
 * Produces SuggestionDao instances on demand by forwarding each get() to the module's
 * provideSuggestionDao() and verifying the return is non-null. The static methods expose that same
 * lookup for code that has a module but no factory object.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.sql.SuggestionDao;

public final class DataManagerSingletonModule_ProvideSuggestionDaoFactory implements Factory<SuggestionDao> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSuggestionDaoFactory(DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SuggestionDao get() {
    // Each call reaches the module again; nothing is kept in this class between calls.
    return provideInstance(module);
  }

  public static SuggestionDao provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSuggestionDao(module);
  }

  public static DataManagerSingletonModule_ProvideSuggestionDaoFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSuggestionDaoFactory(module);
  }

  public static SuggestionDao proxyProvideSuggestionDao(DataManagerSingletonModule instance) {
    // A null here raises NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideSuggestionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
