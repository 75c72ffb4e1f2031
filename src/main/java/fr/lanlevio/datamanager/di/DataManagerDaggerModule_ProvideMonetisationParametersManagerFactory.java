/*
 * Provides a MonetisationParametersManager by calling provideMonetisationParametersManager on the
 * module. The static chain from get through provideInstance to the proxy applies one null check to
 * the value.
 */
package fr.lanlevio.datamanager.di;

import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory implements Factory<MonetisationParametersManager> {
  private final DataManagerDaggerModule module;

  /**
   * The same module serves all later requests; it is not validated, so a null module fails only
   * when get() first uses it.
   */
  public DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory(
      DataManagerDaggerModule module) {
    this.module = module;
  }

  @Override
  public MonetisationParametersManager get() {
    return provideInstance(module);
  }

  public static MonetisationParametersManager provideInstance(DataManagerDaggerModule module) {
    return proxyProvideMonetisationParametersManager(module);
  }

  public static DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory create(
      DataManagerDaggerModule module) {
    return new DataManagerDaggerModule_ProvideMonetisationParametersManagerFactory(module);
  }

  /**
   * Returns the module's manager unchanged when it is non-null; otherwise the message text appears
   * in the thrown exception.
   */
  public static MonetisationParametersManager proxyProvideMonetisationParametersManager(
      DataManagerDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMonetisationParametersManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
