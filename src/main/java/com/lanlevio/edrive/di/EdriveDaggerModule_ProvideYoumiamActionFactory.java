/*
 * Supplies the action object to Dagger by calling EdriveDaggerModule.provideYoumiamAction through
 * the usual get, provideInstance and proxy chain. Each get asks the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideYoumiamActionFactory
    implements Factory<YoumiamAction> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideYoumiamActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public YoumiamAction get() {
    return provideInstance(module);
  }

  public static YoumiamAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideYoumiamAction(module);
  }

  public static EdriveDaggerModule_ProvideYoumiamActionFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideYoumiamActionFactory(module);
  }

  /**
   * A null from the module method raises a NullPointerException carrying the message below, so
   * injected fields never receive null.
   */
  public static YoumiamAction proxyProvideYoumiamAction(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideYoumiamAction(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
