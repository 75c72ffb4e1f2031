/*
 * Supplies MonetisationParametersManager by asking the wrapped EdriveDaggerModule. The module is
 * bound in the constructor or by create, and every get call walks through provideInstance into
 * proxyProvideMonetisationParametersManager, which guards against a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideMonetisationParametersManagerFactory implements Factory<MonetisationParametersManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideMonetisationParametersManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public MonetisationParametersManager get() {
    return provideInstance(module);
  }

  /**
   * Static entry that needs only a module, so it works without building a factory object.
   */
  public static MonetisationParametersManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideMonetisationParametersManager(module);
  }

  public static EdriveDaggerModule_ProvideMonetisationParametersManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideMonetisationParametersManagerFactory(module);
  }

  public static MonetisationParametersManager proxyProvideMonetisationParametersManager(
      EdriveDaggerModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMonetisationParametersManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
