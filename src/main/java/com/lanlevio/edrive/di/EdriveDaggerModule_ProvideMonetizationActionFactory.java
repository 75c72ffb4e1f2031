/*
 * Produces MonetizationAction objects from EdriveDaggerModule.provideMonetizationAction. The
 * single field holds the module; get, provideInstance and proxyProvideMonetizationAction form a
 * straight delegation chain ending in a null check.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.monetisation.actions.MonetizationAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideMonetizationActionFactory implements Factory<MonetizationAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideMonetizationActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public MonetizationAction get() {
    // No memoization: each call invokes the module method again.
    return provideInstance(module);
  }

  public static MonetizationAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideMonetizationAction(module);
  }

  public static EdriveDaggerModule_ProvideMonetizationActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideMonetizationActionFactory(module);
  }

  public static MonetizationAction proxyProvideMonetizationAction(EdriveDaggerModule instance) {
    // A null result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideMonetizationAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
