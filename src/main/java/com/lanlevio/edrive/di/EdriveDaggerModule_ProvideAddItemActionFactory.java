/*
 * Supplies AddItemAction instances to Dagger: get, provideInstance and the proxy method each
 * delegate in turn to the module's provideAddItemAction, with no caching, so every call yields a
 * fresh object.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideAddItemActionFactory implements Factory<AddItemAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAddItemActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public AddItemAction get() {
    return provideInstance(module);
  }

  public static AddItemAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideAddItemAction(module);
  }

  public static EdriveDaggerModule_ProvideAddItemActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAddItemActionFactory(module);
  }

  public static AddItemAction proxyProvideAddItemAction(EdriveDaggerModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null.
    return Preconditions.checkNotNull(instance.provideAddItemAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
