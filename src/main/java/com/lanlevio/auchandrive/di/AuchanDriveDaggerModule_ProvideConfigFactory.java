/*
 * Gives out the module's Config. get, provide, provideInstance and proxyProvideConfig form a
 * single chain in which each call only forwards, apart from the Meldelio events and the final call
 * into provideConfig. checkNotNull on that result makes a null Config throw a NullPointerException
 * carrying the message shown.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.globals.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideConfigFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideConfigFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public Config provide() {
    return provideInstance(module);
  }

  public static Config provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideConfigFactory", "provideInstance", new Object[]{module});
    return proxyProvideConfig(module);
  }

  /**
   * The module passed here is stored unchanged and used for every later provide call.
   */
  public static AuchanDriveDaggerModule_ProvideConfigFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideConfigFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideConfigFactory(module);
  }

  public static Config proxyProvideConfig(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideConfigFactory", "proxyProvideConfig", new Object[]{instance});
    // No copy or cache is kept, so each get yields whatever the module returns at that moment.
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
