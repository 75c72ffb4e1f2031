/*
 * Hands out the TopCartAction from EdriveDaggerModule.provideTopCartAction; create() wraps the
 * module and get() follows provideInstance to the static proxy that calls it.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.topcart.actions.TopCartAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideTopCartActionFactory implements Factory<TopCartAction> {
  /**
   * The module supplied at construction; nothing else is held.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideTopCartActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public TopCartAction get() {
    // Every call repeats the module call, as no result is stored.
    return provideInstance(module);
  }

  public static TopCartAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideTopCartAction(module);
  }

  public static EdriveDaggerModule_ProvideTopCartActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideTopCartActionFactory(module);
  }

  public static TopCartAction proxyProvideTopCartAction(EdriveDaggerModule instance) {
    // A null action throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopCartAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
