/*
 * Provides a BackgroundImageAction through a Dagger Factory backed by EdriveDaggerModule. get()
 * forwards to provideInstance and then to the static proxy, which alone calls
 * provideBackgroundImageAction and fails on null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.actions.BackgroundImageAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideBackgroundImageActionFactory implements Factory<BackgroundImageAction> {
  /**
   * Module reference given to the constructor. Every lookup goes back through it.
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideBackgroundImageActionFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public BackgroundImageAction get() {
    return provideInstance(module);
  }

  public static BackgroundImageAction provideInstance(EdriveDaggerModule module) {
    return proxyProvideBackgroundImageAction(module);
  }

  /**
   * Static creation point that pairs a new factory with one module. It has the same effect as the
   * constructor.
   */
  public static EdriveDaggerModule_ProvideBackgroundImageActionFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideBackgroundImageActionFactory(module);
  }

  public static BackgroundImageAction proxyProvideBackgroundImageAction(EdriveDaggerModule instance) {
    // NullPointerException with this message is thrown here if the module hands back null.
    return Preconditions.checkNotNull(instance.provideBackgroundImageAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
