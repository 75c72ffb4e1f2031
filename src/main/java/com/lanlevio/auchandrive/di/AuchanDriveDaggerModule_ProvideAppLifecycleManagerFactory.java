/*
 * Supplies an AppLifecycleManager by delegating to the module's provideAppLifecycleManager method.
 * A call runs from get to provide, then to the static provideInstance, then to the static proxy
 * method, which is the only place the module is called. Each static step first reports a Meldelio
 * event carrying this class's name, its own method name and its arguments. Nothing is cached here,
 * so every get reaches the module again.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.AppLifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    // A single get() reports three Meldelio events: one each from get, provideInstance and
    // proxyProvideAppLifecycleManager.
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public AppLifecycleManager provide() {
    return provideInstance(module);
  }

  public static AppLifecycleManager provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory", "provideInstance", new Object[]{module});
    return proxyProvideAppLifecycleManager(module);
  }

  /**
   * Unlike the constructor, this factory method reports a Meldelio event before building the
   * instance.
   */
  public static AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory(module);
  }

  public static AppLifecycleManager proxyProvideAppLifecycleManager(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideAppLifecycleManagerFactory", "proxyProvideAppLifecycleManager", new Object[]{instance});
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppLifecycleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
