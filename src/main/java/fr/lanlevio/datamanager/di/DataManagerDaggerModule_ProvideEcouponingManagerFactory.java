/*
 * Resolves an EcouponingManager through the module's provideEcouponingManager. Each get() call
 * reaches the module again, so whether the same manager comes back depends on that method alone.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideEcouponingManagerFactory implements Factory<EcouponingManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideEcouponingManagerFactory(DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public EcouponingManager get() {
    return provideInstance(module);
  }

  public static EcouponingManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideEcouponingManager(module);
  }

  /**
   * Static alternative to the constructor; it performs no check on module, so passing null only
   * fails later when get() dereferences it.
   */
  public static DataManagerDaggerModule_ProvideEcouponingManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideEcouponingManagerFactory(module);
  }

  public static EcouponingManager proxyProvideEcouponingManager(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEcouponingManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
