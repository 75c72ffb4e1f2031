/*
 * Hands out GetListOfOrdersAction objects, each fetched from
 * EdriveDaggerModule.provideGetListOfOrdersAction along the path get() to provideInstance to the
 * proxy method.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideGetListOfOrdersActionFactory implements Factory<GetListOfOrdersAction> {
  /**
   * Fixed at construction and never null-checked, so a null module fails only when get() runs.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetListOfOrdersActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetListOfOrdersAction get() {
    return provideInstance(module);
  }

  public static GetListOfOrdersAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetListOfOrdersAction(module);
  }

  public static EdriveDaggerModule_ProvideGetListOfOrdersActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetListOfOrdersActionFactory(module);
  }

  /**
   * Calls the module each time without caching, and throws NullPointerException with the message
   * below on a null result.
   */
  public static GetListOfOrdersAction proxyProvideGetListOfOrdersAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetListOfOrdersAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
