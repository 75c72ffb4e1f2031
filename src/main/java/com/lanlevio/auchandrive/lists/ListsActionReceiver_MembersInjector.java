/*
 * Copies three dependencies from their Dagger providers into a ListsActionReceiver's fields.
 * injectMembers pulls one value from each provider and hands it to a public static setter per
 * field, which assigns it directly; these setters can also be called on their own. Every entry
 * point first passes its receiver, method name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListsActionReceiver_MembersInjector implements MembersInjector<ListsActionReceiver> {
  /**
   * Providers are kept rather than values, so get() runs again on each injectMembers call and may
   * hand out a different instance each time, depending on how the binding is scoped.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<ArrayListManager> arrayListManagerProvider;

  @Override public void injectMembers(ListsActionReceiver instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] { instance });

    // The order is user manager, tracker manager, then array list manager; a provider that throws
    // leaves the later fields untouched.
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public ListsActionReceiver_MembersInjector(Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    this.userManagerProvider = userManagerProvider;  
    this.trackerManagerProvider = trackerManagerProvider;  
    this.arrayListManagerProvider = arrayListManagerProvider;  
  }

  public static MembersInjector<ListsActionReceiver> create(Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<ArrayListManager> arrayListManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsActionReceiver_MembersInjector", "create", new Object[] { userManagerProvider, trackerManagerProvider, arrayListManagerProvider });

    return new ListsActionReceiver_MembersInjector(userManagerProvider, trackerManagerProvider, arrayListManagerProvider);
  }

  public static void injectUserManager(ListsActionReceiver instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsActionReceiver_MembersInjector", "injectUserManager", new Object[] { instance, userManager });

    // Assigning the field directly means it must not be private on the receiver, and a null
    // argument is stored as is.
    instance.userManager = userManager;
  }

  public static void injectTrackerManager(ListsActionReceiver instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsActionReceiver_MembersInjector", "injectTrackerManager", new Object[] { instance, trackerManager });

    instance.trackerManager = trackerManager;
  }

  public static void injectArrayListManager(ListsActionReceiver instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsActionReceiver_MembersInjector", "injectArrayListManager", new Object[] { instance, arrayListManager });

    instance.arrayListManager = arrayListManager;
  }
}
