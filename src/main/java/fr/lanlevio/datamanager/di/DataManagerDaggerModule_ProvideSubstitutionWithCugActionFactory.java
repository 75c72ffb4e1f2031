/*
 * Supplies a SubstitutionWithCugAction to Dagger from the module's
 * provideSubstitutionWithCugAction. get() passes the stored module through provideInstance to the
 * proxy; the proxy is the single point that calls the module and enforces a non-null result.
 * create is the static way to build this factory.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.actions.SubstitutionWithCugAction;

public final class DataManagerDaggerModule_ProvideSubstitutionWithCugActionFactory implements Factory<SubstitutionWithCugAction> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSubstitutionWithCugActionFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SubstitutionWithCugAction get() {
    // The module method runs on every call; reuse of an instance, if any, is decided there.
    return provideInstance(module);
  }

  public static SubstitutionWithCugAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSubstitutionWithCugAction(module);
  }

  public static DataManagerDaggerModule_ProvideSubstitutionWithCugActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSubstitutionWithCugActionFactory(module);
  }

  public static SubstitutionWithCugAction proxyProvideSubstitutionWithCugAction(
      DataManagerDaggerModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubstitutionWithCugAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
