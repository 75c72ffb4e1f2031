/*
 * Makes the module's ChangeStoreAction injectable through a Dagger Factory. get() leads through
 * provideInstance to the proxy, the one place that calls provideChangeStoreAction and rejects a
 * null action.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideChangeStoreActionFactory implements Factory<ChangeStoreAction> {
  /**
   * Supplied by the constructor and never reassigned. Every get() goes back to it.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideChangeStoreActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ChangeStoreAction get() {
    // Does no caching, so repeated calls each reach the module method.
    return provideInstance(module);
  }

  public static ChangeStoreAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideChangeStoreAction(module);
  }

  public static EdriveDaggerModule_ProvideChangeStoreActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideChangeStoreActionFactory(module);
  }

  public static ChangeStoreAction proxyProvideChangeStoreAction(EdriveDaggerModule instance) {
    // checkNotNull throws NullPointerException with this message when provideChangeStoreAction
    // gives null.
    return Preconditions.checkNotNull(instance.provideChangeStoreAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
