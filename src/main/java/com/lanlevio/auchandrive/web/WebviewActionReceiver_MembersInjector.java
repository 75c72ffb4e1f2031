/*
 * Sets the config and tracker manager fields of a WebviewActionReceiver from two providers kept
 * since construction. injectMembers calls get() once on each provider per call, config first, and
 * passes the results to the static inject methods. Those methods write the fields directly and can
 * also be used alone. Each method first passes its name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.web;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewActionReceiver_MembersInjector implements MembersInjector<WebviewActionReceiver> {
  private final Provider<AuchanDriveConfig> configProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  public WebviewActionReceiver_MembersInjector(
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    this.configProvider = configProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  /**
   * Gives the same result as the constructor, preceded by the evaluateEvent report.
   */
  public static MembersInjector<WebviewActionReceiver> create(
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver_MembersInjector", "create", new Object[]{configProvider, trackerManagerProvider});
    return new WebviewActionReceiver_MembersInjector(configProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(WebviewActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectConfig(instance, configProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public static void injectConfig(WebviewActionReceiver instance, AuchanDriveConfig config) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver_MembersInjector", "injectConfig", new Object[]{instance, config});
    // Stores the value as given, null included, replacing any earlier value.
    instance.config = config;
  }

  public static void injectTrackerManager(WebviewActionReceiver instance,
      TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.web.WebviewActionReceiver_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
