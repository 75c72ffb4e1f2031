/*
 * Provides a PersonalInformationsActionReceiver by delegating to
 * AuchanDriveDaggerModule.providePersonalInformationsActionReceiver. create builds the factory,
 * and get passes through provideInstance to the proxy method that calls the module and enforces a
 * non-null result. Each of these steps first passes its class name, method name and arguments to
 * Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.personalInformations.PersonalInformationsActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory
  implements Factory<PersonalInformationsActionReceiver>
{
  private final AuchanDriveDaggerModule module;
  
  /**
   * Using this constructor instead of create gives the same factory without the evaluateEvent
   * call.
   */
  public AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory(module);
  }
  
  public static PersonalInformationsActionReceiver provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory", "provideInstance", new Object[]{module});
    // This static entry takes the module explicitly, so it works with any module instance, not
    // only the stored one.
    return proxyProvidePersonalInformationsActionReceiver(module);
  }
  
  public static PersonalInformationsActionReceiver proxyProvidePersonalInformationsActionReceiver(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvidePersonalInformationsActionReceiverFactory", "proxyProvidePersonalInformationsActionReceiver", new Object[]{module});
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providePersonalInformationsActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public PersonalInformationsActionReceiver get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // A repeated get call invokes the module method again; this factory does not keep the result.
    return provideInstance(this.module);
  }
}
