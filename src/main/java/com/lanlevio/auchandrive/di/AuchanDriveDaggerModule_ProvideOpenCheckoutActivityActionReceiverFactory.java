/*
 * Supplies an OpenCheckoutActivityActionReceiver to Dagger from
 * AuchanDriveDaggerModule.provideOpenCheckoutActivityActionReceiver. The static create builds the
 * factory, and get routes through provideInstance to the proxy method that invokes the module and
 * checks the result for null. Each step first hands its name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.OpenCheckoutActivityActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory
  implements Factory<OpenCheckoutActivityActionReceiver>
{
  private final AuchanDriveDaggerModule module;
  
  /**
   * Building the factory with this constructor directly skips the evaluateEvent call that create
   * makes.
   */
  public AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    // The static methods pass null as the first evaluateEvent argument because they have no
    // instance; get passes this instead.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory(module);
  }
  
  public static OpenCheckoutActivityActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideOpenCheckoutActivityActionReceiver(module);
  }
  
  public static OpenCheckoutActivityActionReceiver proxyProvideOpenCheckoutActivityActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideOpenCheckoutActivityActionReceiverFactory", "proxyProvideOpenCheckoutActivityActionReceiver", new Object[]{module});
    // A null from the module becomes a NullPointerException with this message rather than a null
    // injection.
    return Preconditions.checkNotNull(module.provideOpenCheckoutActivityActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public OpenCheckoutActivityActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    return provideInstance(this.module);
  }
}
