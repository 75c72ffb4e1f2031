/*
 * Implements Dagger's MembersInjector for LoginActivity: it keeps ten Providers, one per injected
 * dependency, and injectMembers writes each into the matching field of the activity. The
 * constructor and the static create factory take the providers in the same fixed order, so
 * arguments must be passed positionally to match. Each static injectX method writes one field and
 * can be called on its own, which lets code set a single dependency without the rest. Nine fields
 * receive the object their provider returns at injection time; the deep-link parser field instead
 * receives the Provider itself.
 */
package com.lanlevio.auchandrive.login;

import android.net.Uri;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.rating.RatingManager;

import java.util.Collection;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can serve many LoginActivity instances and
 * keeps no state about which activity it injected.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<MonetizationManager> monetizationManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Config> configProvider;

  /**
   * Provider of the whole group of action receivers; the Collection it returns is handed to the
   * activity as is, and the wildcard accepts a collection of any AbstractActionReceiver subtype.
   */
  private final Provider<Collection<? extends AbstractActionReceiver>> actionReceiversProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  /**
   * Kept as a Provider and passed on unchanged in injectMembers, so the activity decides when, and
   * how often, to obtain a parser from Uri to DeepLink.
   */
  private final Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;

  private final Provider<BackgroundImageManager> backgroundImageManagerProvider;

  /**
   * Stores the providers without calling any of them; no dependency is resolved until
   * injectMembers runs.
   */
  public LoginActivity_MembersInjector(
      Provider<RatingManager> ratingManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Config> configProvider,
      Provider<Collection<? extends AbstractActionReceiver>> actionReceiversProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<BackgroundImageManager> backgroundImageManagerProvider) {
    this.ratingManagerProvider = ratingManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.configProvider = configProvider;
    this.actionReceiversProvider = actionReceiversProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
    this.backgroundImageManagerProvider = backgroundImageManagerProvider;
  }

  /**
   * Takes the same argument order as the constructor; it reports the call with all ten providers
   * through Meldelio.evaluateEvent, then builds a new injector.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<RatingManager> ratingManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Config> configProvider,
      Provider<Collection<? extends AbstractActionReceiver>> actionReceiversProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider,
      Provider<BackgroundImageManager> backgroundImageManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector", "create",
        new Object[]{
            ratingManagerProvider,
            monetizationManagerProvider,
            trackerManagerProvider,
            syncServiceManagerProvider,
            userManagerProvider,
            configProvider,
            actionReceiversProvider,
            deepLinkingManagerProvider,
            deepLinkUrlParserProvider,
            backgroundImageManagerProvider});
    return new LoginActivity_MembersInjector(
        ratingManagerProvider,
        monetizationManagerProvider,
        trackerManagerProvider,
        syncServiceManagerProvider,
        userManagerProvider,
        configProvider,
        actionReceiversProvider,
        deepLinkingManagerProvider,
        deepLinkUrlParserProvider,
        backgroundImageManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // Providers are queried one at a time in this order, each just before its own field is
    // written; if a get() throws, the fields before it are already set and the ones after keep
    // their previous values.
    injectRatingManager(instance, ratingManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectActionReceivers(instance, actionReceiversProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // Unlike the other steps there is no get() here: the Provider object itself goes into
    // deepLinkUrlParserProvider, so no parser is obtained during injection.
    injectDeepLinkUrlParserProvider(instance, deepLinkUrlParserProvider);
    injectBackgroundImageManager(instance, backgroundImageManagerProvider.get());
  }

  /**
   * Static so a single field can be set directly; it assigns without any check, so a null argument
   * leaves the field null.
   */
  public static void injectRatingManager(
      LoginActivity instance, RatingManager ratingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectRatingManager", new Object[]{instance, ratingManager});
    instance.ratingManager = ratingManager;
  }

  public static void injectMonetizationManager(
      LoginActivity instance, MonetizationManager monetizationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectMonetizationManager", new Object[]{instance, monetizationManager});
    instance.monetizationManager = monetizationManager;
  }

  /**
   * Writes the activity's tracker field, just as
   * LoginActionReceiver_MembersInjector.injectTrackerManager does for the receiver, each from the
   * TrackerManager passed in.
   */
  public static void injectTrackerManager(
      LoginActivity instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectSyncServiceManager(
      LoginActivity instance, SyncServiceManager syncServiceManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectSyncServiceManager", new Object[]{instance, syncServiceManager});
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectUserManager(
      LoginActivity instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectConfig(LoginActivity instance, Config config) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectConfig", new Object[]{instance, config});
    instance.config = config;
  }

  /**
   * Only the reference is assigned, so the activity sees the very Collection object the provider
   * returned.
   */
  public static void injectActionReceivers(
      LoginActivity instance,
      Collection<? extends AbstractActionReceiver> actionReceivers) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectActionReceivers", new Object[]{instance, actionReceivers});
    instance.actionReceivers = actionReceivers;
  }

  public static void injectDeepLinkingManager(
      LoginActivity instance, DeepLinkingManager deepLinkingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});
    instance.deepLinkingManager = deepLinkingManager;
  }

  /**
   * Takes the Provider, matching the field's type, so a caller outside injectMembers must also
   * pass a Provider rather than a ready parser.
   */
  public static void injectDeepLinkUrlParserProvider(
      LoginActivity instance, Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectDeepLinkUrlParserProvider", new Object[]{instance, deepLinkUrlParserProvider});
    instance.deepLinkUrlParserProvider = deepLinkUrlParserProvider;
  }

  public static void injectBackgroundImageManager(
      LoginActivity instance, BackgroundImageManager backgroundImageManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity_MembersInjector",
        "injectBackgroundImageManager", new Object[]{instance, backgroundImageManager});
    instance.backgroundImageManager = backgroundImageManager;
  }
}
