/*
 * Supplies a SortSearchT2SAction to Dagger from the module's provideSortSearchT2SAction. Calls
 * flow from get() to provideInstance to the proxy; only the proxy touches the module, and it
 * rejects null. The static create method builds the factory from a module instance.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.actions.SortSearchT2SAction;

public final class DataManagerDaggerModule_ProvideSortSearchT2SActionFactory implements Factory<SortSearchT2SAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSortSearchT2SActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SortSearchT2SAction get() {
    // Every call reaches the module again; nothing is kept here between requests.
    return provideInstance(module);
  }

  public static SortSearchT2SAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSortSearchT2SAction(module);
  }

  public static DataManagerDaggerModule_ProvideSortSearchT2SActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSortSearchT2SActionFactory(module);
  }

  public static SortSearchT2SAction proxyProvideSortSearchT2SAction(
      DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSortSearchT2SAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
