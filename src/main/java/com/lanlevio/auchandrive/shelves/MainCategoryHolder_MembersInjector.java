/*
 * Fills the two injected fields of a MainCategoryHolder, its AuchanConfig and its ImageLoader, as
 * a Dagger MembersInjector. The injector keeps one provider per field, and injectMembers asks each
 * provider for a value at call time. It hands that value to a static inject method, which passes
 * its arguments to Meldelio.evaluateEvent and then assigns the field.
 */
package com.lanlevio.auchandrive.shelves;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.image.ImageLoader;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.AuchanConfig;

import javax.inject.Provider;

public final class MainCategoryHolder_MembersInjector implements MembersInjector<MainCategoryHolder> {
  private final Provider<AuchanConfig> auchanConfigProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MainCategoryHolder_MembersInjector(
      Provider<AuchanConfig> auchanConfigProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.auchanConfigProvider = auchanConfigProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Factory for the component to call. It only wraps the providers, so no dependency is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<MainCategoryHolder> create(
      Provider<AuchanConfig> auchanConfigProvider, Provider<ImageLoader> mImageLoaderProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.MainCategoryHolder_MembersInjector", "create", new Object[]{auchanConfigProvider, mImageLoaderProvider});

    return new MainCategoryHolder_MembersInjector(auchanConfigProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(MainCategoryHolder instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The providers are asked again on every injectMembers call, so whether two holders share one
    // AuchanConfig or ImageLoader depends on how those types are bound.
    injectAuchanConfig(instance, auchanConfigProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectAuchanConfig(MainCategoryHolder instance, AuchanConfig auchanConfig) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.MainCategoryHolder_MembersInjector", "injectAuchanConfig", new Object[]{instance, auchanConfig});
    instance.auchanConfig = auchanConfig;
  }

  public static void injectMImageLoader(MainCategoryHolder instance, ImageLoader mImageLoader) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.MainCategoryHolder_MembersInjector", "injectMImageLoader", new Object[]{instance, mImageLoader});
    instance.mImageLoader = mImageLoader;
  }
}
