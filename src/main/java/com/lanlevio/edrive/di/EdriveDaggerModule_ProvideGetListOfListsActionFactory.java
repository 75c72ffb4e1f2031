/*
 * Supplies GetListOfListsAction objects by forwarding each get() through provideInstance to
 * proxyProvideGetListOfListsAction, which calls EdriveDaggerModule.provideGetListOfListsAction.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.actions.get.GetListOfListsAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideGetListOfListsActionFactory implements Factory<GetListOfListsAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideGetListOfListsActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public GetListOfListsAction get() {
    return provideInstance(module);
  }

  public static GetListOfListsAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideGetListOfListsAction(module);
  }

  /**
   * Static way to wrap a module; it does the same as calling the public constructor.
   */
  public static EdriveDaggerModule_ProvideGetListOfListsActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideGetListOfListsActionFactory(module);
  }

  /**
   * Returns the module's result unchanged unless it is null, in which case a NullPointerException
   * with the message below is thrown; each call runs the module method again.
   */
  public static GetListOfListsAction proxyProvideGetListOfListsAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetListOfListsAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
