/*
 * Supplies a PatchClientManager to the object graph by calling
 * AuchanDriveDaggerModule.providePatchClientManager. get delegates to provideInstance and then to
 * the proxy that invokes the module and rejects null. Each step first reports its name and
 * arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ProvidePatchClientManagerFactory
  implements Factory<PatchClientManager>
{
  /**
   * The module that builds the manager; this factory holds no other state.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ProvidePatchClientManagerFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ProvidePatchClientManagerFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvidePatchClientManagerFactory", "create", new Object[]{module});
    return new AuchanDriveDaggerModule_ProvidePatchClientManagerFactory(module);
  }
  
  public static PatchClientManager provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvidePatchClientManagerFactory", "provideInstance", new Object[]{module});
    return proxyProvidePatchClientManager(module);
  }
  
  public static PatchClientManager proxyProvidePatchClientManager(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ProvidePatchClientManagerFactory", "proxyProvidePatchClientManager", new Object[]{module});
    // A null manager from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePatchClientManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public PatchClientManager get()
  {
    Meldelio.evaluateEvent(this, "get", null);
    // Nothing is cached, so whether callers share one manager depends on what the module returns
    // on each call.
    return provideInstance(this.module);
  }
}
