/*
 * Supplies the DeepLinkingManager binding from AuchanDriveDaggerModule.deepLinkingManager(). get
 * runs through getDeepLinkingManager, provideInstance and proxyDeepLinkingManager, reporting three
 * events and calling the module once per get. No instance is kept, so whether callers share one
 * manager depends only on the module method.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_DeepLinkingManagerFactory
  implements Factory
{
  /**
   * Set once and never replaced; the factory holds no other state.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_DeepLinkingManagerFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_DeepLinkingManagerFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_DeepLinkingManagerFactory", "create", new Object[] { module });return new AuchanDriveDaggerModule_DeepLinkingManagerFactory(module);
  }
  
  public static DeepLinkingManager provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_DeepLinkingManagerFactory", "provideInstance", new Object[] { module });return proxyDeepLinkingManager(module);
  }
  
  public static DeepLinkingManager proxyDeepLinkingManager(AuchanDriveDaggerModule module)
  {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // DeepLinkingManager.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_DeepLinkingManagerFactory", "proxyDeepLinkingManager", new Object[] { module });return Preconditions.checkNotNull(module.deepLinkingManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

@Override
public Object get()
{
	Meldelio.evaluateEvent(this, "get", null);
    // Typed getter behind the raw Object get, so typed callers avoid a cast.
    return getDeepLinkingManager();
}

public DeepLinkingManager getDeepLinkingManager()
{
    return provideInstance(this.module);
}
}
