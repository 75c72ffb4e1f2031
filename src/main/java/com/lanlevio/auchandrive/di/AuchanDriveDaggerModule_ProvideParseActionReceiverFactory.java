/*
 * Provides a ParseActionReceiver through AuchanDriveDaggerModule.provideParseActionReceiver. The
 * factory holds only the module. get walks through provideInstance to the proxy method, which
 * calls the module and applies a null check, with each step calling Meldelio.evaluateEvent first.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.parse.ParseActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvideParseActionReceiverFactory
  implements Factory<ParseActionReceiver>
{
  /**
   * This module is set once in the constructor and read on every get.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvideParseActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvideParseActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideParseActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvideParseActionReceiverFactory(module);
  }
  
  public static ParseActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideParseActionReceiverFactory", "provideInstance", new Object[]{module});
    return proxyProvideParseActionReceiver(module);
  }
  
  public static ParseActionReceiver proxyProvideParseActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvideParseActionReceiverFactory", "proxyProvideParseActionReceiver", new Object[]{module});
    // If provideParseActionReceiver returns null, the check throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideParseActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public ParseActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // Each get call goes back to the module, since no instance is kept here.
    return provideInstance(this.module);
  }
}
