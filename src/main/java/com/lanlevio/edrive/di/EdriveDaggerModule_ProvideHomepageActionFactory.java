/*
 * Supplies HomepageAction objects on request, each produced by
 * EdriveDaggerModule.provideHomepageAction through get(), provideInstance and the proxy method, in
 * that order.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideHomepageActionFactory implements Factory<HomepageAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideHomepageActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public HomepageAction get() {
    return provideInstance(module);
  }

  public static HomepageAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideHomepageAction(module);
  }

  /**
   * Wraps the module in a new factory; nothing checks that it is non-null.
   */
  public static EdriveDaggerModule_ProvideHomepageActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideHomepageActionFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null; otherwise the
   * result is returned unchanged.
   */
  public static HomepageAction proxyProvideHomepageAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomepageAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
