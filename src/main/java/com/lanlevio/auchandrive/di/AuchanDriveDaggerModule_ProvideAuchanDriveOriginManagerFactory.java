/*
 * Produces an AuchanDriveOriginManager on demand from the module held in its final field. A
 * request goes from get to provide, then to provideInstance, then to
 * proxyProvideAuchanDriveOriginManager, and only that last step calls the module. Each of get,
 * provideInstance and the proxy emits a Meldelio event before continuing, so one lookup yields
 * three events in that order.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

public final class AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory implements Factory {
  /**
   * Set once by the constructor and read on every provide call; the class holds no other state.
   */
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public AuchanDriveOriginManager provide() {
    return provideInstance(module);
  }

  public static AuchanDriveOriginManager provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory", "provideInstance", new Object[]{module});
    return proxyProvideAuchanDriveOriginManager(module);
  }

  public static AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory(module);
  }

  public static AuchanDriveOriginManager proxyProvideAuchanDriveOriginManager(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideAuchanDriveOriginManagerFactory", "proxyProvideAuchanDriveOriginManager", new Object[]{instance});
    // The module is called again on each lookup, and the module decides whether it returns the
    // same manager each time.
    return Preconditions.checkNotNull(instance.provideAuchanDriveOriginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
