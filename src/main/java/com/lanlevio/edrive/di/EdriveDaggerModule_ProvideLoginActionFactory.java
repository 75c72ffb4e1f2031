/*
 * Obtains LoginAction from EdriveDaggerModule for the dependency graph. The static create and
 * provideInstance let callers work without an instance, while get uses the module given at
 * construction.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.actions.LoginAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideLoginActionFactory implements Factory<LoginAction> {
  /**
   * Set once and read by every get call.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideLoginActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginAction get() {
    return provideInstance(module);
  }

  public static LoginAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideLoginAction(module);
  }

  public static EdriveDaggerModule_ProvideLoginActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideLoginActionFactory(module);
  }

  /**
   * checkNotNull returns the value unchanged when present and throws NullPointerException
   * otherwise.
   */
  public static LoginAction proxyProvideLoginAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
