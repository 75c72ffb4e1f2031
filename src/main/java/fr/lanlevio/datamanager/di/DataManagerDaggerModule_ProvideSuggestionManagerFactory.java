/*
 * Supplies a SuggestionManager to Dagger from the module's provideSuggestionManager. get()
 * forwards the module held since construction through provideInstance to the proxy, which calls
 * the module and rejects a null manager. create builds the factory from a module.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.SuggestionManager;

public final class DataManagerDaggerModule_ProvideSuggestionManagerFactory implements Factory<SuggestionManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSuggestionManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SuggestionManager get() {
    // No result is stored, so each call asks the module anew.
    return provideInstance(module);
  }

  public static SuggestionManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSuggestionManager(module);
  }

  public static DataManagerDaggerModule_ProvideSuggestionManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSuggestionManagerFactory(module);
  }

  public static SuggestionManager proxyProvideSuggestionManager(DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideSuggestionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
