/*
 * Supplies GetDetailOfListsAction objects, each drawn from
 * EdriveDaggerModule.provideGetDetailOfListsAction through the chain get() to provideInstance to
 * the proxy method.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.actions.get.GetDetailOfListsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideGetDetailOfListsActionFactory implements Factory<GetDetailOfListsAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetDetailOfListsActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetDetailOfListsAction get() {
    return provideInstance(module);
  }

  public static GetDetailOfListsAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetDetailOfListsAction(module);
  }

  /**
   * Wraps the given module in a new factory; the module is not checked here, so a null only
   * surfaces when get() calls into it.
   */
  public static EdriveDaggerModule_ProvideGetDetailOfListsActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetDetailOfListsActionFactory(module);
  }

  /**
   * Keeps no copy of the result, so each call runs the module method again; a null return becomes
   * a NullPointerException.
   */
  public static GetDetailOfListsAction proxyProvideGetDetailOfListsAction(
      EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDetailOfListsAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
