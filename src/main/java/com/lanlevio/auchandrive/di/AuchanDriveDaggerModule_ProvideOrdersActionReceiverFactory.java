/*
 * Provides an OrdersActionReceiver by calling AuchanDriveDaggerModule.provideOrdersActionReceiver.
 * get forwards to provideInstance, which forwards to the proxy method that calls the module and
 * forbids null. Each hop first passes its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory
  implements Factory<OrdersActionReceiver>
{
  /**
   * The module held for the factory's lifetime; every request goes through it.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory(module);
  }
  
  public static OrdersActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideOrdersActionReceiver(module);
  }
  
  public static OrdersActionReceiver proxyProvideOrdersActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersActionReceiverFactory", "proxyProvideOrdersActionReceiver", new Object[]{module});
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideOrdersActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public OrdersActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // A fresh module call happens on each get, since no result is stored.
    return provideInstance(this.module);
  }
}
