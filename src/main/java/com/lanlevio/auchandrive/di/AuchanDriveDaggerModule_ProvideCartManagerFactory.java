/*
 * Carries a CartManager request from get down to the module's provideCartManager. get logs a
 * Meldelio event with the factory instance, and provide forwards the stored module. The static
 * provideInstance and proxyProvideCartManager then each log an event naming this class and
 * themselves before the proxy calls the module. A null CartManager is rejected by checkNotNull.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideCartManagerFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideCartManagerFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public CartManager provide() {
    return provideInstance(module);
  }

  /**
   * Because it is static, this can serve a module directly and bypass get and its event, so such a
   * call logs two events instead of three.
   */
  public static CartManager provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCartManagerFactory", "provideInstance", new Object[]{module});
    return proxyProvideCartManager(module);
  }

  public static AuchanDriveDaggerModule_ProvideCartManagerFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCartManagerFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideCartManagerFactory(module);
  }

  public static CartManager proxyProvideCartManager(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCartManagerFactory", "proxyProvideCartManager", new Object[]{instance});
    return Preconditions.checkNotNull(instance.provideCartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
