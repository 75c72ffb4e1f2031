/*
 * Resolves a CartDao from the module for Dagger. provide hands the stored module to
 * provideInstance, which logs a Meldelio event and defers to proxyProvideCartDao. That method logs
 * again, calls provideCartDao and passes the result through checkNotNull, so a null DAO fails at
 * once with a NullPointerException instead of being injected.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.sql.CartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideCartDaoFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideCartDaoFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public CartDao provide() {
    return provideInstance(module);
  }

  public static CartDao provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCartDaoFactory", "provideInstance", new Object[]{module});
    return proxyProvideCartDao(module);
  }

  /**
   * create reports a Meldelio event with the module before constructing; calling the constructor
   * directly skips that event.
   */
  public static AuchanDriveDaggerModule_ProvideCartDaoFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCartDaoFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideCartDaoFactory(module);
  }

  public static CartDao proxyProvideCartDao(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideCartDaoFactory", "proxyProvideCartDao", new Object[]{instance});
    return Preconditions.checkNotNull(instance.provideCartDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
