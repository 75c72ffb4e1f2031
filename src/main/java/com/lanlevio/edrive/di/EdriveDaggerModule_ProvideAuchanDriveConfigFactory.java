/*
 * Makes the module's AuchanDriveConfig available as a Dagger Factory. Each get() goes through
 * provideInstance and the proxy to provideAuchanDriveConfig, and a null result is rejected rather
 * than returned.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideAuchanDriveConfigFactory implements Factory<AuchanDriveConfig> {
  /**
   * Source of every config this factory returns. It is set once and re-asked on each get().
   */
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAuchanDriveConfigFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  /**
   * Performs no caching. Two get() calls make two calls to provideAuchanDriveConfig.
   */
  @Override
  public AuchanDriveConfig get() {
    return provideInstance(module);
  }

  public static AuchanDriveConfig provideInstance(EdriveDaggerModule module) {
    return proxyProvideAuchanDriveConfig(module);
  }

  public static EdriveDaggerModule_ProvideAuchanDriveConfigFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAuchanDriveConfigFactory(module);
  }

  public static AuchanDriveConfig proxyProvideAuchanDriveConfig(EdriveDaggerModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAuchanDriveConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
