/*
 * Dagger members injector for NavigationDrawerFragment. The constructor stores seven providers,
 * and injectMembers uses them to fill the fragment's fields through one static setter per field.
 * Six fields receive an instance obtained from their provider's get at injection time. The
 * deep-link URL parser field instead receives the provider itself, so no parser is produced during
 * injection. The static create factory and the constructor take the providers in the same order.
 */
package com.lanlevio.auchandrive.menu;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<StoreManager> storeManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<MonetizationManager> monetizationManagerProvider;
  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;
  /**
   * The only provider whose value is never resolved here; it is handed to the fragment unchanged.
   */
  private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;
  private final Provider<MonetisationParametersManager> monetisationParametersManagerProvider;

  /**
   * Arguments are only stored; no provider is queried until injectMembers runs.
   */
  public NavigationDrawerFragment_MembersInjector(
      Provider<UserManager> userManagerProvider, 
      Provider<StoreManager> storeManagerProvider, 
      Provider<TrackerManager> trackerManagerProvider, 
      Provider<MonetizationManager> monetizationManagerProvider, 
      Provider<DeepLinkingManager> deepLinkingManagerProvider, 
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, 
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    this.monetisationParametersManagerProvider = monetisationParametersManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it reports all seven provider arguments to
   * Meldelio.evaluateEvent and then builds the injector.
   */
  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<UserManager> userManagerProvider, 
      Provider<StoreManager> storeManagerProvider, 
      Provider<TrackerManager> trackerManagerProvider, 
      Provider<MonetizationManager> monetizationManagerProvider, 
      Provider<DeepLinkingManager> deepLinkingManagerProvider, 
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider, 
      Provider<MonetisationParametersManager> monetisationParametersManagerProvider) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "create", new Object[]{userManagerProvider, storeManagerProvider, trackerManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider});
      return new NavigationDrawerFragment_MembersInjector(userManagerProvider, storeManagerProvider, trackerManagerProvider, monetizationManagerProvider, deepLinkingManagerProvider, deepLinkUrlParserProvider, monetisationParametersManagerProvider);
  }

  /**
   * Fields are filled in a fixed order, user manager first and monetisation parameters last; if a
   * provider's get throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(NavigationDrawerFragment instance) {       Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // Passes the Provider rather than its get result, so the fragment receives no GenericParser
    // instance at this point.
    injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);
    injectMonetisationParametersManager(instance, monetisationParametersManagerProvider.get());
  }

  /**
   * Each setter below assigns one fragment field directly, so those fields cannot be private;
   * being static, they work without an injector instance.
   */
  public static void injectUserManager(NavigationDrawerFragment instance, UserManager userManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectStoreManager(NavigationDrawerFragment instance, StoreManager storeManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectStoreManager", new Object[]{instance, storeManager});
    instance.storeManager = storeManager;
  }

  /**
   * Receives the instance resolved in injectMembers; calling it again simply overwrites the
   * previous TrackerManager.
   */
  public static void injectTrackerManager(NavigationDrawerFragment instance, TrackerManager trackerManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectMonetizationManager(NavigationDrawerFragment instance, MonetizationManager monetizationManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectMonetizationManager", new Object[]{instance, monetizationManager});
    instance.monetizationManager = monetizationManager;
  }

  public static void injectDeepLinkingManager(NavigationDrawerFragment instance, DeepLinkingManager deepLinkingManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});
    instance.deepLinkingManager = deepLinkingManager;
  }

  /**
   * The parameter type matches the fragment field, so the fragment holds the provider itself and
   * not a parser.
   */
  public static void injectDeepLinkUrlParserProvider(NavigationDrawerFragment instance, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectDeepLinkUrlParserProvider", new Object[]{instance, deepLinkUrlParserProvider});
    instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
  }

  /**
   * Last setter run by injectMembers, so monetisationParametersManager is assigned after the other
   * six fields.
   */
  public static void injectMonetisationParametersManager(NavigationDrawerFragment instance, MonetisationParametersManager monetisationParametersManager) {       Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.menu.NavigationDrawerFragment_MembersInjector", "injectMonetisationParametersManager", new Object[]{instance, monetisationParametersManager});
    instance.monetisationParametersManager = monetisationParametersManager;
  }
}
