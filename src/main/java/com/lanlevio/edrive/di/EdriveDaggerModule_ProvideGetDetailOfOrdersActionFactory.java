/*
 * Yields GetDetailOfOrdersAction objects by calling
 * EdriveDaggerModule.provideGetDetailOfOrdersAction each time get() runs, routed through
 * provideInstance and the proxy method.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideGetDetailOfOrdersActionFactory implements Factory<GetDetailOfOrdersAction> {
  /**
   * Final and assigned once, so a factory is bound to one module for its whole life.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetDetailOfOrdersActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetDetailOfOrdersAction get() {
    return provideInstance(module);
  }

  public static GetDetailOfOrdersAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetDetailOfOrdersAction(module);
  }

  public static EdriveDaggerModule_ProvideGetDetailOfOrdersActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetDetailOfOrdersActionFactory(module);
  }

  /**
   * Calls the module directly and rejects null with a NullPointerException carrying the message
   * below; no result is stored.
   */
  public static GetDetailOfOrdersAction proxyProvideGetDetailOfOrdersAction(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDetailOfOrdersAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
