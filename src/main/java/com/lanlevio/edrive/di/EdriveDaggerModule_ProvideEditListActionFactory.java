/*
 * Makes EditListAction injectable through a Dagger Factory over EdriveDaggerModule. get() forwards
 * through provideInstance to the proxy, which alone calls provideEditListAction and refuses a null
 * result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.lists.actions.edit.EditListAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideEditListActionFactory implements Factory<EditListAction> {
  /**
   * Bound at construction and read again on every get(), with nothing stored in between.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideEditListActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public EditListAction get() {
    return provideInstance(module);
  }

  public static EditListAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideEditListAction(module);
  }

  /**
   * Static creation point that wraps the given module in a new factory.
   */
  public static EdriveDaggerModule_ProvideEditListActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideEditListActionFactory(module);
  }

  public static EditListAction proxyProvideEditListAction(EdriveDaggerModule instance) {
    // NullPointerException with this message is thrown when provideEditListAction returns null.
    return Preconditions.checkNotNull(instance.provideEditListAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
