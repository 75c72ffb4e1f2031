/*
 * Provides the EcouponingManager from EdriveDaggerModule via a Dagger Factory. The request path is
 * get(), provideInstance, then the proxy, which calls provideEcouponingManager and fails on null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideEcouponingManagerFactory implements Factory<EcouponingManager> {
  /**
   * The module behind every get(). It is set once, and no manager is cached here.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideEcouponingManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public EcouponingManager get() {
    // Each call reaches the module, so two calls mean two provideEcouponingManager invocations.
    return provideInstance(module);
  }

  public static EcouponingManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideEcouponingManager(module);
  }

  public static EdriveDaggerModule_ProvideEcouponingManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideEcouponingManagerFactory(module);
  }

  public static EcouponingManager proxyProvideEcouponingManager(EdriveDaggerModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideEcouponingManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
