/*
 * Supplies the ImageLoader binding from AuchanDriveDaggerModule.imageLoader(). A get call passes
 * through getImageLoader, provideInstance and proxyImageLoader, so it reports three events and
 * invokes the module method once, with no caching between calls.
 */
package com.lanlevio.auchandrive.di;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDriveDaggerModule_ImageLoaderFactory implements Factory
{
  /**
   * The only state; create and the constructor store it unchecked.
   */
  private final AuchanDriveDaggerModule module;
  
  public AuchanDriveDaggerModule_ImageLoaderFactory(AuchanDriveDaggerModule module)
  {
    this.module = module;
  }
  
  public static AuchanDriveDaggerModule_ImageLoaderFactory create(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ImageLoaderFactory", "create", new Object[] { module });return new AuchanDriveDaggerModule_ImageLoaderFactory(module);
  }
  
  public static ImageLoader provideInstance(AuchanDriveDaggerModule module)
  {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ImageLoaderFactory", "provideInstance", new Object[] { module });return proxyImageLoader(module);
  }
  
  public static ImageLoader proxyImageLoader(AuchanDriveDaggerModule module)
  {
    // Throws a NullPointerException with this message when imageLoader() returns null, so no null
    // ImageLoader leaves the factory.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.di.AuchanDriveDaggerModule_ImageLoaderFactory", "proxyImageLoader", new Object[] { module });return Preconditions.checkNotNull(module.imageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

@Override
public Object get()
{
	Meldelio.evaluateEvent(this, "get", null);
    return getImageLoader();
}

/**
 * Emits no event of its own; the events come from provideInstance and proxyImageLoader.
 */
public ImageLoader getImageLoader()
{
    return provideInstance(this.module);
}
}
