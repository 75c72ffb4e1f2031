/*
 * Supplies a ChangeDriveActionReceiver taken from the module. provide passes the module held in
 * the final field to provideInstance, which hands it on to proxyProvideChangeDriveActionReceiver.
 * Only that last method calls the module, and it wraps the result in Preconditions.checkNotNull,
 * so a null receiver stops with a NullPointerException. Nothing is stored between calls, so each
 * request reaches the module again.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  /**
   * A single get() logs three Meldelio events, one each in get, provideInstance and the proxy
   * method.
   */
  public Object get() {
    // Unlike the static steps, this event passes the factory object and a null argument array
    // rather than a class name.
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public ChangeDriveActionReceiver provide() {
    return provideInstance(module);
  }

  public static ChangeDriveActionReceiver provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideChangeDriveActionReceiver(module);
  }

  /**
   * Returns a new factory on each call, after logging the module as its argument.
   */
  public static AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory(module);
  }

  public static ChangeDriveActionReceiver proxyProvideChangeDriveActionReceiver(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideChangeDriveActionReceiverFactory", "proxyProvideChangeDriveActionReceiver", new Object[]{instance});
    return Preconditions.checkNotNull(instance.provideChangeDriveActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
