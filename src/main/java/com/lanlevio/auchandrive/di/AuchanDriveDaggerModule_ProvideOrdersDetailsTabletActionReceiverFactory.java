/*
 * Produces an OrdersDetailsTabletActionReceiver from
 * AuchanDriveDaggerModule.provideOrdersDetailsTabletActionReceiver. The same type is the input to
 * the order-openers factory, whose Provider can be served by this factory. The chain runs get,
 * provideInstance, then the proxy that calls the module and rejects null, with each step first
 * calling Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.orders.OrdersDetailsTabletActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory
  implements Factory<OrdersDetailsTabletActionReceiver>
{
  /**
   * The module reference is final and set once; it is not checked for null here, so a null module
   * fails only when get reaches the module call.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory(module);
  }
  
  public static OrdersDetailsTabletActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideOrdersDetailsTabletActionReceiver(module);
  }
  
  public static OrdersDetailsTabletActionReceiver proxyProvideOrdersDetailsTabletActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersDetailsTabletActionReceiverFactory", "proxyProvideOrdersDetailsTabletActionReceiver", new Object[]{module});
    // checkNotNull makes a null return fail fast with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideOrdersDetailsTabletActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public OrdersDetailsTabletActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // Each call asks the module again rather than reusing an earlier receiver.
    return provideInstance(this.module);
  }
}
