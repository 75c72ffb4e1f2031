/*
 * Fills the three @Inject fields of AccengageCustomParamsReceiver from Dagger providers. The
 * constructor or create stores the providers, and injectMembers then resolves the manager and
 * tracker providers on each call and assigns the results. The parser field instead receives the
 * provider itself, so the receiver obtains a parser only when it calls get. Each static inject
 * method sets a single field and can also be used on its own.
 */
package com.lanlevio.auchandrive.notification;

import android.os.Bundle;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.parser.GenericParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccengageCustomParamsReceiver_MembersInjector implements MembersInjector<AccengageCustomParamsReceiver> {

  /**
   * Held for the injector's lifetime and asked again on each injectMembers call, so whether
   * instances are shared depends on the bindings behind them.
   */
  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;
  private final Provider<GenericParser<Bundle, DeepLink>> deepLinkCustomParamsParserProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public AccengageCustomParamsReceiver_MembersInjector(
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Bundle, DeepLink>> deepLinkCustomParamsParserProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.deepLinkCustomParamsParserProvider = deepLinkCustomParamsParserProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Same result as the constructor: the providers are stored without being resolved, so nothing is
   * created until injectMembers runs.
   */
  public static MembersInjector<AccengageCustomParamsReceiver> create(
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<GenericParser<Bundle, DeepLink>> deepLinkCustomParamsParserProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver_MembersInjector", "create", new Object[]{deepLinkingManagerProvider, deepLinkCustomParamsParserProvider, trackerManagerProvider});
    return new AccengageCustomParamsReceiver_MembersInjector(deepLinkingManagerProvider, deepLinkCustomParamsParserProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(AccengageCustomParamsReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    // The provider is passed, not its value, because the receiver's field is itself a Provider and
    // the receiver calls get at parse time.
    injectDeepLinkCustomParamsParserProvider(instance, deepLinkCustomParamsParserProvider);
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectDeepLinkingManager(AccengageCustomParamsReceiver instance, DeepLinkingManager deepLinkingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver_MembersInjector", "injectDeepLinkingManager", new Object[]{instance, deepLinkingManager});
    // Direct field writes need the receiver's fields to stay non-private and this class to stay in
    // the receiver's package.
    instance.deepLinkingManager = deepLinkingManager;
  }

  public static void injectDeepLinkCustomParamsParserProvider(AccengageCustomParamsReceiver instance, Provider<GenericParser<Bundle, DeepLink>> deepLinkCustomParamsParserProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver_MembersInjector", "injectDeepLinkCustomParamsParserProvider", new Object[]{instance, deepLinkCustomParamsParserProvider});
    instance.deepLinkCustomParamsParserProvider = deepLinkCustomParamsParserProvider;
  }

  public static void injectTrackerManager(AccengageCustomParamsReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.notification.AccengageCustomParamsReceiver_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
