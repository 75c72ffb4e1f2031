/*
 * Injects the only injectable field of a ListsDetailTabletActionReceiver, trackerManager, which it
 * inherits from ListsDetailActionReceiver.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsDetailTabletActionReceiver_MembersInjector implements MembersInjector<ListsDetailTabletActionReceiver> {
  /**
   * One value is pulled from this provider on each injectMembers call.
   */
  private final Provider<TrackerManager> trackerManagerProvider;

  @Override public void injectMembers(ListsDetailTabletActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] { instance });

    // Delegates to the parent injector's static setter because the field is declared on the parent
    // class; this class declares no setter of its own.
    ListsDetailActionReceiver_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
  }

  public ListsDetailTabletActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {  
    this.trackerManagerProvider = trackerManagerProvider;  
  }

  public static MembersInjector<ListsDetailTabletActionReceiver> create(Provider<TrackerManager> trackerManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsDetailTabletActionReceiver_MembersInjector", "create", new Object[] { trackerManagerProvider });

    return new ListsDetailTabletActionReceiver_MembersInjector(trackerManagerProvider);
  }
}
