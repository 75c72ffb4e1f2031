/*
 * Supplies a SubstitutionAction to Dagger through the module's provideSubstitutionAction. get()
 * uses the module captured at construction and passes it down through provideInstance to the
 * proxy, which makes the call and stops a null result from being returned.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.actions.SubstitutionAction;

public final class DataManagerDaggerModule_ProvideSubstitutionActionFactory implements Factory<SubstitutionAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSubstitutionActionFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SubstitutionAction get() {
    // No caching here; repeated calls each invoke the module method.
    return provideInstance(module);
  }

  public static SubstitutionAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSubstitutionAction(module);
  }

  public static DataManagerDaggerModule_ProvideSubstitutionActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSubstitutionActionFactory(module);
  }

  public static SubstitutionAction proxyProvideSubstitutionAction(DataManagerDaggerModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubstitutionAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
