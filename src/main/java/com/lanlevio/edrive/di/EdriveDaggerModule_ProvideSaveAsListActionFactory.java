/*
 * Hands out SaveAsListAction objects taken from EdriveDaggerModule.provideSaveAsListAction. The
 * module is stored at construction, and each get passes through provideInstance to
 * proxyProvideSaveAsListAction.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.actions.save.SaveAsListAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSaveAsListActionFactory implements Factory<SaveAsListAction> {
  /**
   * The factory's only state; never reassigned.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSaveAsListActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SaveAsListAction get() {
    return provideInstance(module);
  }

  public static SaveAsListAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideSaveAsListAction(module);
  }

  public static EdriveDaggerModule_ProvideSaveAsListActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSaveAsListActionFactory(module);
  }

  /**
   * Static, so it can be called with any module; checkNotNull throws NullPointerException if the
   * action is null.
   */
  public static SaveAsListAction proxyProvideSaveAsListAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideSaveAsListAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
