/*
 * Fills the six manager fields of a ListDetailsFragment from Dagger providers. The constructor, or
 * the static create factory, keeps one provider per field, and injectMembers later takes one value
 * from each provider and passes it to the matching static inject method. Each static inject method
 * passes its arguments to Meldelio.evaluateEvent and then writes the field straight onto the
 * instance, so the fragment's fields must stay reachable from this package. The static methods can
 * also be called alone to set one field with a value that did not come from a provider.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.lists.ListsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListDetailsFragment_MembersInjector implements MembersInjector<ListDetailsFragment> {
  /**
   * The providers are fixed at construction. Whether repeated injections get the same manager
   * object or new ones depends on how each provider is scoped, not on this class.
   */
  private final Provider<ListsManager> listsManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<EcouponingManager> ecouponingManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;
  
  /**
   * No null checks are made. A null provider is only noticed when injectMembers calls get() on it
   * and fails there.
   */
  public ListDetailsFragment_MembersInjector(
    Provider<ListsManager> listsManagerProvider, 
    Provider<CartManager> cartManagerProvider, 
    Provider<EcouponingManager> ecouponingManagerProvider, 
    Provider<WarnManager> warnManagerProvider, 
    Provider<TrackerManager> trackerManagerProvider, 
    Provider<ArrayListManager> arrayListManagerProvider) {  
      this.listsManagerProvider = listsManagerProvider;
      this.cartManagerProvider = cartManagerProvider;
      this.ecouponingManagerProvider = ecouponingManagerProvider;
      this.warnManagerProvider = warnManagerProvider;
      this.trackerManagerProvider = trackerManagerProvider;
      this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * The Meldelio event is recorded before any provider is queried. Each provider is asked once
   * per call, in the order below. If one throws, the fields set before it keep their new values
   * and the later ones are left untouched.
   */
  @Override
  public void injectMembers(ListDetailsFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectListsManager(instance, listsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectEcouponingManager(instance, ecouponingManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * Arguments go to the constructor in the same order. The only extra step is the Meldelio event.
   */
  public static MembersInjector<ListDetailsFragment> create(
      Provider<ListsManager> listsManagerProvider, 
      Provider<CartManager> cartManagerProvider, 
      Provider<EcouponingManager> ecouponingManagerProvider, 
      Provider<WarnManager> warnManagerProvider, 
      Provider<TrackerManager> trackerManagerProvider, 
      Provider<ArrayListManager> arrayListManagerProvider) {  
    // Static methods have no receiver, so they pass null and name this class as a string where
    // injectMembers passes this.
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector", "create",
        new Object[]{listsManagerProvider, cartManagerProvider, ecouponingManagerProvider, warnManagerProvider, trackerManagerProvider, arrayListManagerProvider});
    return new ListDetailsFragment_MembersInjector(listsManagerProvider, cartManagerProvider, ecouponingManagerProvider, warnManagerProvider, trackerManagerProvider, arrayListManagerProvider);
  }

  /**
   * Overwrites whatever listsManager already holds, including a value set by an earlier injection.
   */
  public static void injectListsManager(ListDetailsFragment instance, ListsManager listsManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector",
        "injectListsManager", new Object[]{instance, listsManager});
    // A direct field write with no check, so a null argument leaves the fragment with a null
    // listsManager.
    instance.listsManager = listsManager;
  }

  public static void injectCartManager(ListDetailsFragment instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector",
        "injectCartManager", new Object[]{instance, cartManager});
    instance.cartManager = cartManager;
  }

  public static void injectEcouponingManager(ListDetailsFragment instance, EcouponingManager ecouponingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector",
        "injectEcouponingManager", new Object[]{instance, ecouponingManager});
    // Like every static injector here, this stores the reference itself, so the fragment uses the
    // same object the caller passed.
    instance.ecouponingManager = ecouponingManager;
  }

  public static void injectWarnManager(ListDetailsFragment instance, WarnManager warnManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector",
        "injectWarnManager", new Object[]{instance, warnManager});
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(ListDetailsFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectArrayListManager(ListDetailsFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListDetailsFragment_MembersInjector",
        "injectArrayListManager", new Object[]{instance, arrayListManager});
    // This is the last field injectMembers sets, so a complete injection ends with
    // arrayListManager in place.
    instance.arrayListManager = arrayListManager;
  }
}
