/*
 * Provides the TopCartManager returned by EdriveDaggerModule.provideTopCartManager; create() binds
 * a module, and get() runs provideInstance and then the static proxy, which calls the module.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideTopCartManagerFactory implements Factory<TopCartManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideTopCartManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public TopCartManager get() {
    return provideInstance(module);
  }

  /**
   * Static, so the lookup can run from a module without a factory object.
   */
  public static TopCartManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideTopCartManager(module);
  }

  public static EdriveDaggerModule_ProvideTopCartManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideTopCartManagerFactory(module);
  }

  public static TopCartManager proxyProvideTopCartManager(EdriveDaggerModule instance) {
    // A null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopCartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
