/*
 * Hands out MonetizationManager values taken from the module's provideMonetizationManager, calling
 * it anew for every get().
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.monetisation.MonetizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * One factory wraps one module; create() and the constructor are interchangeable ways to build it.
 */
public final class DataManagerDaggerModule_ProvideMonetizationManagerFactory implements Factory<MonetizationManager> {
  private final DataManagerDaggerModule module;

  public DataManagerDaggerModule_ProvideMonetizationManagerFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public MonetizationManager get() {
    return provideInstance(module);
  }

  public static MonetizationManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideMonetizationManager(module);
  }

  public static DataManagerDaggerModule_ProvideMonetizationManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideMonetizationManagerFactory(module);
  }

  /**
   * Also callable directly with a module; if provideMonetizationManager returns null, checkNotNull
   * throws NullPointerException instead of passing the null on.
   */
  public static MonetizationManager proxyProvideMonetizationManager(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMonetizationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
