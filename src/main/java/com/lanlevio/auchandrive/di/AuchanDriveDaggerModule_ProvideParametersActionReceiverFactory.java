/*
 * Provides a ParametersActionReceiver by calling
 * AuchanDriveDaggerModule.provideParametersActionReceiver. A request enters at get and passes
 * through provideInstance to the proxy, which calls the module and rejects a null result. Each
 * method first passes its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.ParametersActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory
  implements Factory<ParametersActionReceiver>
{
  /**
   * The module is the only dependency; this receiver needs no other provider.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory(module);
  }
  
  public static ParametersActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory", "provideInstance", new Object[]{module});
    // The static path lets a caller obtain the receiver from a module without building a factory
    // instance.
    return proxyProvideParametersActionReceiver(module);
  }
  
  public static ParametersActionReceiver proxyProvideParametersActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideParametersActionReceiverFactory", "proxyProvideParametersActionReceiver", new Object[]{module});
    // A null module result raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideParametersActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public ParametersActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    return provideInstance(this.module);
  }
}
