/*
 * Supplies the T2SellTrackingAction that EdriveDaggerModule.provideT2SellTrackingAction returns:
 * get() passes the stored module to provideInstance, which calls the static proxy that makes the
 * module call and checks the result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.t2sell.T2SellTrackingAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideT2SellTrackingActionFactory implements Factory<T2SellTrackingAction> {
  /**
   * The only state; set once and read by every get().
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideT2SellTrackingActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public T2SellTrackingAction get() {
    return provideInstance(module);
  }

  public static T2SellTrackingAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideT2SellTrackingAction(module);
  }

  public static EdriveDaggerModule_ProvideT2SellTrackingActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideT2SellTrackingActionFactory(module);
  }

  public static T2SellTrackingAction proxyProvideT2SellTrackingAction(EdriveDaggerModule instance) {
    // A null action throws NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(instance.provideT2SellTrackingAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
