/*
 * Provides a ContactDriveActionReceiver by asking the module through a chain of forwarding calls.
 * get reports a Meldelio event and calls provide, and provide passes the stored module to
 * provideInstance. provideInstance reports an event and calls
 * proxyProvideContactDriveActionReceiver, which reports a third event, invokes the module and
 * null-checks the result. Each lookup therefore logs events from get, provideInstance and the
 * proxy method, in that order.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.ContactDriveActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory implements Factory {
  private final AuchanDriveDaggerModule module;

  public Object get() {
    Meldelio.evaluateEvent(this, "get", null);
    return provide();
  }

  public AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory(AuchanDriveDaggerModule module) {
    this.module = module;
  }

  public ContactDriveActionReceiver provide() {
    return provideInstance(module);
  }

  public static ContactDriveActionReceiver provideInstance(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideContactDriveActionReceiver(module);
  }

  /**
   * Each call builds a new factory, and the Meldelio event here is the only one that fires when a
   * factory is made, since the constructor reports nothing.
   */
  public static AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory create(AuchanDriveDaggerModule module) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory(module);
  }

  public static ContactDriveActionReceiver proxyProvideContactDriveActionReceiver(AuchanDriveDaggerModule instance) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideContactDriveActionReceiverFactory", "proxyProvideContactDriveActionReceiver", new Object[]{instance});
    return Preconditions.checkNotNull(instance.provideContactDriveActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
