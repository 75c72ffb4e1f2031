/*
 * Provides NextSlotAction through EdriveDaggerModule.provideNextSlotAction. create and the
 * constructor store the module; get then delegates through provideInstance to
 * proxyProvideNextSlotAction.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.store.actions.NextSlotAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideNextSlotActionFactory implements Factory<NextSlotAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideNextSlotActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public NextSlotAction get() {
    return provideInstance(module);
  }

  public static NextSlotAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideNextSlotAction(module);
  }

  public static EdriveDaggerModule_ProvideNextSlotActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideNextSlotActionFactory(module);
  }

  /**
   * Runs the module method and passes its value through checkNotNull, so callers never receive
   * null; a null instance argument fails on the method call itself.
   */
  public static NextSlotAction proxyProvideNextSlotAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideNextSlotAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
