/*
 * Supplies a NotificationActionReceiver to Dagger by delegating to
 * AuchanDriveDaggerModule.provideNotificationActionReceiver. A request runs get, then
 * provideInstance, then proxyProvideNotificationActionReceiver, which calls the module and rejects
 * a null result. Each of these steps first passes its class name, method name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory
  implements Factory<NotificationActionReceiver>
{
  /**
   * The module whose provide method builds the receiver; it is set once at construction and used
   * by every get call.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory(module);
  }
  
  public static NotificationActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideNotificationActionReceiver(module);
  }
  
  public static NotificationActionReceiver proxyProvideNotificationActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideNotificationActionReceiverFactory", "proxyProvideNotificationActionReceiver", new Object[]{module});
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a caller never receives null.
    return Preconditions.checkNotNull(module.provideNotificationActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public NotificationActionReceiver get()
  {
    // The factory keeps no instance between calls, so each get reaches the module method again.
    Meldelio.evaluateEvent(this, "get", null);
    return provideInstance(this.module);
  }
}
