/*
 * Supplies a SearchAction to Dagger through the module's provideSearchAction. get() hands the
 * stored module to provideInstance, which calls the proxy; the proxy invokes the module and
 * refuses a null result. create builds the factory from a module.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.actions.SearchAction;

public final class DataManagerDaggerModule_ProvideSearchActionFactory implements Factory<SearchAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSearchActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SearchAction get() {
    // The module method runs again on every call; this factory keeps no instance.
    return provideInstance(module);
  }

  public static SearchAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSearchAction(module);
  }

  public static DataManagerDaggerModule_ProvideSearchActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSearchActionFactory(module);
  }

  public static SearchAction proxyProvideSearchAction(DataManagerDaggerModule instance) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
