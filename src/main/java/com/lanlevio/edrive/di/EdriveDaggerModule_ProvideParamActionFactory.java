/*
 * Supplies ParamAction from EdriveDaggerModule.provideParamAction. get uses the module stored at
 * construction, while provideInstance and proxyProvideParamAction accept any module passed in.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideParamActionFactory implements Factory<ParamAction> {
  /**
   * Final, so a factory always targets the module it was built with.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideParamActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public ParamAction get() {
    return provideInstance(module);
  }

  public static ParamAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideParamAction(module);
  }

  public static EdriveDaggerModule_ProvideParamActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideParamActionFactory(module);
  }

  /**
   * The non-null check here is the only validation in this chain; a null from provideParamAction
   * throws NullPointerException.
   */
  public static ParamAction proxyProvideParamAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideParamAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
