/*
 * Fills the nine dependency fields of a ListFragment, the collection of action receivers and eight
 * managers, from Dagger providers. The constructor, or create, keeps one provider per field.
 * injectMembers takes one value from each provider and passes it to the matching static inject
 * method, which passes its arguments to Meldelio.evaluateEvent and then assigns the field directly
 * on the instance. Because of these direct writes, the ListFragment fields must be visible from
 * this package. The static methods can also be used alone to replace one field, for example with a
 * different manager object.
 */
package com.lanlevio.auchandrive.lists;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  /**
   * The provided collection is stored by reference at injection, so the fragment sees the very
   * collection object this provider returned.
   */
  private final Provider<Collection<AbstractActionReceiver>> actionReceiversProvider;
  private final Provider<ListsManager> listsManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<EcouponingManager> ecouponingManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<MonetizationManager> monetizationManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;
  
  /**
   * The parameter order here is the order that create and any caller must follow. Two providers
   * with the same type would not be caught if swapped, but every type here differs, so the
   * compiler rejects a wrong order.
   */
  public ListFragment_MembersInjector(
    Provider<Collection<AbstractActionReceiver>> actionReceiversProvider, 
    Provider<ListsManager> listsManagerProvider, 
    Provider<ShelvesManager> shelvesManagerProvider, 
    Provider<WarnManager> warnManagerProvider, 
    Provider<CartManager> cartManagerProvider, 
    Provider<EcouponingManager> ecouponingManagerProvider, 
    Provider<TrackerManager> trackerManagerProvider, 
    Provider<MonetizationManager> monetizationManagerProvider, 
    Provider<ArrayListManager> arrayListManagerProvider) {  
      // Plain assignments with no null checks. A null provider only fails later, when
      // injectMembers calls its get().
      this.actionReceiversProvider = actionReceiversProvider;
      this.listsManagerProvider = listsManagerProvider;
      this.shelvesManagerProvider = shelvesManagerProvider;
      this.warnManagerProvider = warnManagerProvider;
      this.cartManagerProvider = cartManagerProvider;
      this.ecouponingManagerProvider = ecouponingManagerProvider;
      this.trackerManagerProvider = trackerManagerProvider;
      this.monetizationManagerProvider = monetizationManagerProvider;
      this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * The Meldelio event comes first, then one get() per provider in declaration order. The action
   * receivers are set before any manager. If a provider throws partway, the fields already
   * assigned keep their values and the rest are not set.
   */
  @Override
  public void injectMembers(ListFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectActionReceivers(instance, actionReceiversProvider.get());
    injectListsManager(instance, listsManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectEcouponingManager(instance, ecouponingManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  /**
   * The arguments must follow the constructor's order. Apart from the Meldelio event, this only
   * calls the constructor.
   */
  public static MembersInjector<ListFragment> create(
      Provider<Collection<AbstractActionReceiver>> actionReceiversProvider, 
      Provider<ListsManager> listsManagerProvider, 
      Provider<ShelvesManager> shelvesManagerProvider, 
      Provider<WarnManager> warnManagerProvider, 
      Provider<CartManager> cartManagerProvider, 
      Provider<EcouponingManager> ecouponingManagerProvider, 
      Provider<TrackerManager> trackerManagerProvider, 
      Provider<MonetizationManager> monetizationManagerProvider, 
      Provider<ArrayListManager> arrayListManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector", "create",
        new Object[]{actionReceiversProvider, listsManagerProvider, shelvesManagerProvider, warnManagerProvider, cartManagerProvider, ecouponingManagerProvider, trackerManagerProvider, monetizationManagerProvider, arrayListManagerProvider});
    return new ListFragment_MembersInjector(actionReceiversProvider, listsManagerProvider, shelvesManagerProvider, warnManagerProvider, cartManagerProvider, ecouponingManagerProvider, trackerManagerProvider, monetizationManagerProvider, arrayListManagerProvider);
  }

  /**
   * Passes the instance and the collection to Meldelio.evaluateEvent before assigning, so the
   * event is sent even if the collection is null or empty.
   */
  public static void injectActionReceivers(ListFragment instance, Collection<AbstractActionReceiver> actionReceivers) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectActionReceivers", new Object[]{instance, actionReceivers});
    // Replaces the whole collection reference and does not merge with any receivers the fragment
    // already held.
    instance.actionReceivers = actionReceivers;
  }

  public static void injectListsManager(ListFragment instance, ListsManager listsManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectListsManager", new Object[]{instance, listsManager});
    // Writes the field directly. A null listsManager is stored as given.
    instance.listsManager = listsManager;
  }

  public static void injectShelvesManager(ListFragment instance, ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectShelvesManager", new Object[]{instance, shelvesManager});
    // Same direct write as the other injectors. Calling it again replaces the previous
    // ShelvesManager.
    instance.shelvesManager = shelvesManager;
  }

  public static void injectWarnManager(ListFragment instance, WarnManager warnManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectWarnManager", new Object[]{instance, warnManager});
    instance.warnManager = warnManager;
  }

  public static void injectCartManager(ListFragment instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectCartManager", new Object[]{instance, cartManager});
    // Stores the caller's CartManager reference without copying it.
    instance.cartManager = cartManager;
  }

  public static void injectEcouponingManager(ListFragment instance, EcouponingManager ecouponingManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectEcouponingManager", new Object[]{instance, ecouponingManager});
    instance.ecouponingManager = ecouponingManager;
  }

  public static void injectTrackerManager(ListFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectTrackerManager", new Object[]{instance, trackerManager});
    // The static form ignores the provider, so tests or callers can set the tracker without
    // building this injector.
    instance.trackerManager = trackerManager;
  }

  public static void injectMonetizationManager(ListFragment instance, MonetizationManager monetizationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectMonetizationManager", new Object[]{instance, monetizationManager});
    // Direct assignment. It must run before the fragment uses monetizationManager, or that field
    // is still null.
    instance.monetizationManager = monetizationManager;
  }

  public static void injectArrayListManager(ListFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListFragment_MembersInjector",
        "injectArrayListManager", new Object[]{instance, arrayListManager});
    // This is the last field injectMembers writes. If an earlier provider throws, this field is
    // never set.
    instance.arrayListManager = arrayListManager;
  }
}
