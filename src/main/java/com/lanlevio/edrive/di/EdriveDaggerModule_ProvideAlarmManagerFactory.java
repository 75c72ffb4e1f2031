/*
 * Hands Dagger the AlarmManager that EdriveDaggerModule.provideAlarmManager returns. get and
 * provideInstance both end in proxyProvideAlarmManager, which asks the module on each call, and
 * create builds a factory bound to one module.
 */
package com.lanlevio.edrive.di;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AlarmManager looked up by the module, with no caching in this class.
 */
public final class EdriveDaggerModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAlarmManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    return provideInstance(module);
  }

  public static AlarmManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideAlarmManager(module);
  }

  public static EdriveDaggerModule_ProvideAlarmManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAlarmManagerFactory(module);
  }

  public static AlarmManager proxyProvideAlarmManager(EdriveDaggerModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message, rather
    // than reaching the object being injected.
    return Preconditions.checkNotNull(instance.provideAlarmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
