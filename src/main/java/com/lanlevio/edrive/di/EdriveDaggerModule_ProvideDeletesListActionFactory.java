/*
 * Exposes the module's DeletesListAction through a Dagger Factory. get() runs through
 * provideInstance to the proxy, which invokes provideDeletesListAction and rejects null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.actions.delete.DeletesListAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideDeletesListActionFactory implements Factory<DeletesListAction> {
  /**
   * Assigned in the constructor. Each get() consults it again rather than reusing a stored action.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideDeletesListActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeletesListAction get() {
    return provideInstance(module);
  }

  public static DeletesListAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideDeletesListAction(module);
  }

  /**
   * Static creation point. It has the same effect as the constructor.
   */
  public static EdriveDaggerModule_ProvideDeletesListActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideDeletesListActionFactory(module);
  }

  public static DeletesListAction proxyProvideDeletesListAction(EdriveDaggerModule instance) {
    // A null action from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeletesListAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
