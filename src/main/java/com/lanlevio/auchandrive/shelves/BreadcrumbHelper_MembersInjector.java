/*
 * Fills BreadcrumbHelper's injected fields for the dependency-injection framework. It keeps one
 * Provider per dependency; injectMembers asks each provider for a value and writes it through the
 * matching static method, which assigns the package-visible field directly. The constructor and
 * create take the providers in the same order (image loader, config, tracker, context, list
 * manager), so callers must pass them in that order.
 */
package com.lanlevio.auchandrive.shelves;

import android.content.Context;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.image.ImageLoader;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.AuchanConfig;

import javax.inject.Provider;

public final class BreadcrumbHelper_MembersInjector implements MembersInjector<BreadcrumbHelper> {
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AuchanConfig> auchanConfigProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Stores the providers without calling them; no value is fetched until injectMembers runs.
   */
  public BreadcrumbHelper_MembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<AuchanConfig> auchanConfigProvider, Provider<TrackerManager> trackerManagerProvider, Provider<Context> contextProvider, Provider<ArrayListManager> arrayListManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.auchanConfigProvider = auchanConfigProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.contextProvider = contextProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  @Override
  public void injectMembers(BreadcrumbHelper instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Each get() happens on every injection, so whether instances are shared between helpers
    // depends on how each provider is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAuchanConfig(instance, auchanConfigProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Same as the constructor, but returns the injector typed by its interface.
   */
  public static MembersInjector<BreadcrumbHelper> create(Provider<ImageLoader> imageLoaderProvider, Provider<AuchanConfig> auchanConfigProvider, Provider<TrackerManager> trackerManagerProvider, Provider<Context> contextProvider, Provider<ArrayListManager> arrayListManagerProvider) { 
      Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector", "create", new Object[]{imageLoaderProvider, auchanConfigProvider, trackerManagerProvider, contextProvider, arrayListManagerProvider});
      return new BreadcrumbHelper_MembersInjector(imageLoaderProvider, auchanConfigProvider, trackerManagerProvider, contextProvider, arrayListManagerProvider);
  }

  /**
   * Each static setter writes one field alone, so a caller can inject a single dependency such as
   * a test double; it works only because the field is package-visible and this class shares its
   * package.
   */
  public static void injectImageLoader(BreadcrumbHelper instance, ImageLoader imageLoader) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector", "injectImageLoader", new Object[]{instance, imageLoader});
    instance.imageLoader = imageLoader;
  }

  public static void injectAuchanConfig(BreadcrumbHelper instance, AuchanConfig auchanConfig) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector", "injectAuchanConfig", new Object[]{instance, auchanConfig});
    instance.auchanConfig = auchanConfig;
  }

  public static void injectTrackerManager(BreadcrumbHelper instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectContext(BreadcrumbHelper instance, Context context) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector", "injectContext", new Object[]{instance, context});
    instance.context = context;
  }

  public static void injectArrayListManager(BreadcrumbHelper instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.BreadcrumbHelper_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
