/*
 * Dagger MembersInjector that sets the seven injected fields of a ShelvesFragment, from its action
 * receivers to its ArrayListManager. It keeps one provider per field. injectMembers asks each
 * provider for a value once per call and passes it to the matching static inject method, which
 * hands its arguments to Meldelio.evaluateEvent and then assigns the field. The static methods are
 * public so other code can set a single field without this injector, the way
 * OwnSelectionsFragment_MembersInjector uses the product-list injectors.
 */
package com.lanlevio.auchandrive.shelves;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class ShelvesFragment_MembersInjector implements MembersInjector<ShelvesFragment> {
  /**
   * The receivers arrive as one Collection value, so which receivers it holds is decided by the
   * binding, not here.
   */
  private final Provider<Collection<AbstractActionReceiver>> actionReceiversProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<TopCartManager> topCartManagerProvider;
  private final Provider<AuchanDriveConfig> configProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<MonetizationManager> monetizationManagerProvider;
  private final Provider<ArrayListManager> arrayListManagerProvider;

  /**
   * Only stores the providers; resolution waits for injectMembers.
   */
  public ShelvesFragment_MembersInjector(
      Provider<Collection<AbstractActionReceiver>> actionReceiversProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    this.actionReceiversProvider = actionReceiversProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.configProvider = configProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.arrayListManagerProvider = arrayListManagerProvider;
  }

  /**
   * Static factory with the constructor's parameter order. It passes the providers to
   * Meldelio.evaluateEvent and then wraps them in a new injector.
   */
  public static MembersInjector<ShelvesFragment> create(
      Provider<Collection<AbstractActionReceiver>> actionReceiversProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<AuchanDriveConfig> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<ArrayListManager> arrayListManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "create", new Object[]{actionReceiversProvider, shelvesManagerProvider, topCartManagerProvider, configProvider, trackerManagerProvider, monetizationManagerProvider, arrayListManagerProvider});

    return new ShelvesFragment_MembersInjector(
        actionReceiversProvider,
        shelvesManagerProvider,
        topCartManagerProvider,
        configProvider,
        trackerManagerProvider,
        monetizationManagerProvider,
        arrayListManagerProvider);
  }

  @Override
  public void injectMembers(ShelvesFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    // The assignments are independent, so no field relies on another being set first. Each get()
    // runs again on every injectMembers call, so the scoping of each binding decides whether two
    // fragments share an instance.
    injectActionReceivers(instance, actionReceiversProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectMonetizationManager(instance, monetizationManagerProvider.get());
    injectArrayListManager(instance, arrayListManagerProvider.get());
  }

  public static void injectActionReceivers(
      ShelvesFragment instance, Collection<AbstractActionReceiver> actionReceivers) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectActionReceivers", new Object[]{instance, actionReceivers});
    // Stores the collection reference as given, so the fragment holds the very object the provider
    // returned.
    instance.actionReceivers = actionReceivers;
  }

  public static void injectShelvesManager(ShelvesFragment instance, ShelvesManager shelvesManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectShelvesManager", new Object[]{instance, shelvesManager});
    instance.shelvesManager = shelvesManager;
  }

  public static void injectTopCartManager(ShelvesFragment instance, TopCartManager topCartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectTopCartManager", new Object[]{instance, topCartManager});
    instance.topCartManager = topCartManager;
  }

  /**
   * Takes an AuchanDriveConfig, a different type from the AuchanConfig that MainCategoryHolder
   * receives.
   */
  public static void injectConfig(ShelvesFragment instance, AuchanDriveConfig config) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectConfig", new Object[]{instance, config});
    instance.config = config;
  }

  public static void injectTrackerManager(ShelvesFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectTrackerManager", new Object[]{instance, trackerManager});
    instance.trackerManager = trackerManager;
  }

  public static void injectMonetizationManager(
      ShelvesFragment instance, MonetizationManager monetizationManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectMonetizationManager", new Object[]{instance, monetizationManager});
    instance.monetizationManager = monetizationManager;
  }

  public static void injectArrayListManager(
      ShelvesFragment instance, ArrayListManager arrayListManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesFragment_MembersInjector", "injectArrayListManager", new Object[]{instance, arrayListManager});
    instance.arrayListManager = arrayListManager;
  }
}
