/*
 * Sets the five dependencies of a HomeFragment by assigning its fields directly, which needs those
 * fields to be visible within this package. create() and the constructor only store the five
 * providers. injectMembers() then resolves four of them with get() and hands each result to the
 * matching static inject method, while the deep-link parser provider is passed on unresolved.
 * Every method except the constructor first passes its name and arguments to
 * Meldelio.evaluateEvent. The static inject methods can also be called on their own to set a
 * single field.
 */
package com.lanlevio.auchandrive.home;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  /**
   * Kept as a Provider because the fragment receives the provider itself, not a parser built from
   * it.
   */
  private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;

  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Nothing is resolved here: get() is not called on any provider until injectMembers runs.
   */
  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> homePresenterProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    // Passes the call name and the five providers to Meldelio before building the injector.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment_MembersInjector", "create", new Object[]{homePresenterProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, trackerManagerProvider});

    return new HomeFragment_MembersInjector(homePresenterProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});

    // Four providers are resolved here, once per injectMembers call. A provider that builds new
    // objects therefore gives each injected fragment its own instance.
    injectHomePresenter(instance, homePresenterProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // The provider object itself is stored, so no parser is built at injection time.
    injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);
    injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the fragment's
   * field null.
   */
  public static void injectHomePresenter(HomeFragment instance, HomePresenter homePresenter) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment_MembersInjector", "injectHomePresenter", new Object[]{instance, homePresenter});

    instance.homePresenter = homePresenter;
  }

  public static void injectDeepLinkingManager(HomeFragment instance,
      DeepLinkingManager deepLinkingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment_MembersInjector", "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});

    instance.deepLinkingManager = deepLinkingManager;
  }

  public static void injectDeepLinkUrlParserProvider(HomeFragment instance,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment_MembersInjector", "injectDeepLinkUrlParserProvider", new Object[]{instance, deepLinkUrlParserProvider});

    instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
  }

  public static void injectMonetisationParametersManager(HomeFragment instance,
      MonetisationParametersManager monetisationParametersManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment_MembersInjector", "injectMonetisationParametersManager", new Object[]{instance, monetisationParametersManager});

    instance.monetisationParametersManager = monetisationParametersManager;
  }

  public static void injectTrackerManager(HomeFragment instance,
      TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomeFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});

    instance.trackerManager = trackerManager;
  }
}
