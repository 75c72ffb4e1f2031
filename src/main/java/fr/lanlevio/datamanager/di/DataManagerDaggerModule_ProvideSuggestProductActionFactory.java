/*
 * Supplies a SuggestProductAction to Dagger through the module's provideSuggestProductAction.
 * Control passes from get() to provideInstance to the proxy, which invokes the module and rejects
 * null. The static methods let the same work be done without holding a factory.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.actions.SuggestProductAction;

public final class DataManagerDaggerModule_ProvideSuggestProductActionFactory implements Factory<SuggestProductAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSuggestProductActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SuggestProductAction get() {
    // Nothing is cached; each call goes back to the module.
    return provideInstance(module);
  }

  public static SuggestProductAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSuggestProductAction(module);
  }

  public static DataManagerDaggerModule_ProvideSuggestProductActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSuggestProductActionFactory(module);
  }

  public static SuggestProductAction proxyProvideSuggestProductAction(
      DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSuggestProductAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
