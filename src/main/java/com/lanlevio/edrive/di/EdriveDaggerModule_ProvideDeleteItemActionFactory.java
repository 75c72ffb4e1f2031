/*
 * Supplies DeleteItemAction through a Dagger Factory backed by EdriveDaggerModule. Each get()
 * passes through provideInstance to the proxy, which alone invokes provideDeleteItemAction and
 * refuses a null return.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideDeleteItemActionFactory implements Factory<DeleteItemAction> {
  /**
   * Set once by the constructor. Every request reaches the module through this field.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideDeleteItemActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeleteItemAction get() {
    return provideInstance(module);
  }

  public static DeleteItemAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideDeleteItemAction(module);
  }

  /**
   * Static creation point that binds a new factory to the given module.
   */
  public static EdriveDaggerModule_ProvideDeleteItemActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideDeleteItemActionFactory(module);
  }

  public static DeleteItemAction proxyProvideDeleteItemAction(EdriveDaggerModule instance) {
    // checkNotNull throws NullPointerException with this message when the module gives null.
    return Preconditions.checkNotNull(instance.provideDeleteItemAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
