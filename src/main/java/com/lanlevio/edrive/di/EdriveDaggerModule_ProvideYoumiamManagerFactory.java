/*
 * Supplies the manager to Dagger through get, then provideInstance, then the static proxy, which
 * calls EdriveDaggerModule.provideYoumiamManager on each request.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideYoumiamManagerFactory
    implements Factory<YoumiamManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideYoumiamManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public YoumiamManager get() {
    return provideInstance(module);
  }

  public static YoumiamManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideYoumiamManager(module);
  }

  public static EdriveDaggerModule_ProvideYoumiamManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideYoumiamManagerFactory(module);
  }

  /**
   * Checks the module's result with Preconditions.checkNotNull, which throws a
   * NullPointerException with the quoted message when the module returns null.
   */
  public static YoumiamManager proxyProvideYoumiamManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideYoumiamManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
