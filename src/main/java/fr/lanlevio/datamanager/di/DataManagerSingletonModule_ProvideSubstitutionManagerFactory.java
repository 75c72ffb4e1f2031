/*
 * Gives the dependency graph a SubstitutionManager. get() delegates to the static provideInstance,
 * which delegates to proxyProvideSubstitutionManager, where the module's
 * provideSubstitutionManager() is invoked and its result checked.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

public final class DataManagerSingletonModule_ProvideSubstitutionManagerFactory implements Factory<SubstitutionManager> {
  private final DataManagerSingletonModule module;

  public DataManagerSingletonModule_ProvideSubstitutionManagerFactory(
      DataManagerSingletonModule module) {
    this.module = module;
  }

  @Override
  public SubstitutionManager get() {
    return provideInstance(module);
  }

  public static SubstitutionManager provideInstance(DataManagerSingletonModule module) {
    return proxyProvideSubstitutionManager(module);
  }

  /**
   * Builds a factory bound to the given module; it is equivalent to calling the constructor and
   * adds no caching of its own.
   */
  public static DataManagerSingletonModule_ProvideSubstitutionManagerFactory create(
      DataManagerSingletonModule module) {
    return new DataManagerSingletonModule_ProvideSubstitutionManagerFactory(module);
  }

  public static SubstitutionManager proxyProvideSubstitutionManager(
      DataManagerSingletonModule instance) {
    // Any null result becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideSubstitutionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
