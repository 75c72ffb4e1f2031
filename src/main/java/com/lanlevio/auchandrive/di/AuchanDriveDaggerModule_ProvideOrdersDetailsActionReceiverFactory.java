/*
 * Yields an OrdersDetailsActionReceiver for injection by calling
 * AuchanDriveDaggerModule.provideOrdersDetailsActionReceiver. The static create constructs the
 * factory, and get delegates to the static provideInstance and proxy methods, the last of which
 * invokes the module and checks for null. Every step first reports to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.orders.OrdersDetailsActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory
  implements Factory<OrdersDetailsActionReceiver>
{
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  /**
   * Equivalent to the public constructor, except that it also reports the call to evaluateEvent.
   */
  public static AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory(module);
  }
  
  public static OrdersDetailsActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideOrdersDetailsActionReceiver(module);
  }
  
  public static OrdersDetailsActionReceiver proxyProvideOrdersDetailsActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOrdersDetailsActionReceiverFactory", "proxyProvideOrdersDetailsActionReceiver", new Object[]{module});
    // The null check turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrdersDetailsActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public OrdersDetailsActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // There is no caching in this factory; repeated get calls repeat the module call.
    return provideInstance(this.module);
  }
}
