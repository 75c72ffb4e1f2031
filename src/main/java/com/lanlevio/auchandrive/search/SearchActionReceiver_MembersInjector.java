/*
 * Dagger members injector that fills SearchActionReceiver's trackerManager field from a Provider.
 * create builds one around the provider, and injectMembers passes the value from each get() call
 * to injectTrackerManager.
 */
package com.lanlevio.auchandrive.search;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActionReceiver_MembersInjector implements MembersInjector<SearchActionReceiver> {
  private final Provider<TrackerManager> trackerManagerProvider;

  public SearchActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {  
    this.trackerManagerProvider = trackerManagerProvider;
  }

  public static MembersInjector<SearchActionReceiver> create(Provider<TrackerManager> trackerManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchActionReceiver_MembersInjector", "create",
        new Object[]{trackerManagerProvider});
    return new SearchActionReceiver_MembersInjector(trackerManagerProvider);
  }

  @Override
  public void injectMembers(SearchActionReceiver instance) {  
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The provider is asked again on each injection, and the receiver injects itself on every
    // broadcast.
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  /**
   * Writes the field directly, so SearchActionReceiver.trackerManager must stay visible to this
   * package.
   */
  public static void injectTrackerManager(SearchActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.search.SearchActionReceiver_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }
}
