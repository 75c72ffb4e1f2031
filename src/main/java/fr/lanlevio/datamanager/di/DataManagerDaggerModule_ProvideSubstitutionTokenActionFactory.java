/*
 * Supplies a SubstitutionTokenAction to Dagger via the module's provideSubstitutionTokenAction.
 * The instance path get() and the static path provideInstance both reach the proxy, which calls
 * the module and rejects null; create wraps a module in a new factory.
 */
package fr.lanlevio.datamanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.search.actions.SubstitutionTokenAction;

public final class DataManagerDaggerModule_ProvideSubstitutionTokenActionFactory implements Factory<SubstitutionTokenAction> {
  /**
   * Captured once by the constructor without a check, so a null module only fails when get() first
   * dereferences it.
   */
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideSubstitutionTokenActionFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public SubstitutionTokenAction get() {
    // Each call returns whatever the module method produces at that time, since this factory
    // stores no result.
    return provideInstance(module);
  }

  public static SubstitutionTokenAction provideInstance(DataManagerDaggerModule module) {
    return proxyProvideSubstitutionTokenAction(module);
  }

  public static DataManagerDaggerModule_ProvideSubstitutionTokenActionFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideSubstitutionTokenActionFactory(module);
  }

  public static SubstitutionTokenAction proxyProvideSubstitutionTokenAction(
      DataManagerDaggerModule instance) {
    // Throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.provideSubstitutionTokenAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
