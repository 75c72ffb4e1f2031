/*
 * Supplies the BackgroundImageManager binding by calling
 * AuchanDriveDaggerModule.backgroundImageManager(). One get goes get, getBackgroundImageManager,
 * provideInstance, proxyBackgroundImageManager, so it reports three events to
 * Meldelio.evaluateEvent and calls the module once. Nothing is cached here, so every get asks the
 * module again.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_BackgroundImageManagerFactory
  implements Factory
{
  /**
   * A null module is accepted by the constructor and create, and only fails on the first get when
   * its method is called.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_BackgroundImageManagerFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_BackgroundImageManagerFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_BackgroundImageManagerFactory", "create", new Object[] { module });return new AuchanDriveDaggerModule_BackgroundImageManagerFactory(module);
  }
  
  public static BackgroundImageManager provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_BackgroundImageManagerFactory", "provideInstance", new Object[] { module });return proxyBackgroundImageManager(module);
  }
  
  public static BackgroundImageManager proxyBackgroundImageManager(AuchanDriveDaggerModule module)
  {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get never hands out null.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_BackgroundImageManagerFactory", "proxyBackgroundImageManager", new Object[] { module });return Preconditions.checkNotNull(module.backgroundImageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

@Override
public Object get()
{
	// Passes this and no arguments, while the static methods pass null and the class name since
	// they have no instance.
	Meldelio.evaluateEvent(this, "get", null);
    return getBackgroundImageManager();
}

public BackgroundImageManager getBackgroundImageManager()
{
    return provideInstance(this.module);
}
}
