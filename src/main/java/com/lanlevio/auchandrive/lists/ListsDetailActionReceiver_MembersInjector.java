/*
 * Sets the trackerManager field of a ListsDetailActionReceiver from a Dagger provider, and each
 * entry point first reports itself through Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsDetailActionReceiver_MembersInjector implements MembersInjector<ListsDetailActionReceiver> {
  /**
   * get() is called on each injectMembers call rather than once at construction.
   */
  private final Provider<TrackerManager> trackerManagerProvider;

  @Override public void injectMembers(ListsDetailActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] { instance });

    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public ListsDetailActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {  
    this.trackerManagerProvider = trackerManagerProvider;  
  }

  public static MembersInjector<ListsDetailActionReceiver> create(Provider<TrackerManager> trackerManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsDetailActionReceiver_MembersInjector", "create", new Object[] { trackerManagerProvider });

    return new ListsDetailActionReceiver_MembersInjector(trackerManagerProvider);
  }

  /**
   * Kept public and static so the tablet receiver's injector can reuse it, since the field is
   * declared on this class; the value is assigned without a null check.
   */
  public static void injectTrackerManager(ListsDetailActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsDetailActionReceiver_MembersInjector", "injectTrackerManager", new Object[] { instance, trackerManager });

    instance.trackerManager = trackerManager;
  }
}
