/*
 * Builds HomePresenter instances from six providers. create() stores the providers. get() and
 * createPresenter() both go through provideInstance(), which calls get() on each provider in
 * constructor order and passes the results to a new presenter. newHomePresenter() bypasses the
 * providers and takes the six objects directly. The static methods and get() first pass their name
 * and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.home;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.homepage.HomeManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Each provider is resolved again on every presenter build; nothing is cached in this factory.
   */
  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<MonetizationManager> monetizationManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public HomePresenter_Factory(Provider<HomeManager> homeManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider) {
    this.homeManagerProvider = homeManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.monetizationManagerProvider = monetizationManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Passes the call to Meldelio, then delegates to createPresenter().
    Meldelio.evaluateEvent(this, "get", null);

    return createPresenter();
  }

  /**
   * This method does not report to Meldelio itself; the report comes from provideInstance. A
   * direct call therefore reports once, and a get() call reports twice.
   */
  public HomePresenter createPresenter() {
    return provideInstance(homeManagerProvider, shelvesManagerProvider, trackerManagerProvider, monetizationManagerProvider, storeManagerProvider, userManagerProvider);
  }

  /**
   * Every call builds a new HomePresenter and resolves all six providers again, so whether
   * managers are shared depends only on what those providers return.
   */
  public static HomePresenter provideInstance(Provider<HomeManager> homeManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomePresenter_Factory", "provideInstance", new Object[]{homeManagerProvider, shelvesManagerProvider, trackerManagerProvider, monetizationManagerProvider, storeManagerProvider, userManagerProvider});

    return new HomePresenter(homeManagerProvider.get(), shelvesManagerProvider.get(), trackerManagerProvider.get(), monetizationManagerProvider.get(), storeManagerProvider.get(), userManagerProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is built until get() is called.
   */
  public static HomePresenter_Factory create(Provider<HomeManager> homeManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<MonetizationManager> monetizationManagerProvider,
      Provider<StoreManager> storeManagerProvider, Provider<UserManager> userManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomePresenter_Factory", "create", new Object[]{homeManagerProvider, shelvesManagerProvider, trackerManagerProvider, monetizationManagerProvider, storeManagerProvider, userManagerProvider});

    return new HomePresenter_Factory(homeManagerProvider, shelvesManagerProvider, trackerManagerProvider, monetizationManagerProvider, storeManagerProvider, userManagerProvider);
  }

  /**
   * Takes ready-made managers, so no provider is touched and the six arguments go straight to the
   * constructor in the same order.
   */
  public static HomePresenter newHomePresenter(HomeManager homeManager,
      ShelvesManager shelvesManager, TrackerManager trackerManager,
      MonetizationManager monetizationManager, StoreManager storeManager, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.home.HomePresenter_Factory", "newHomePresenter", new Object[]{homeManager, shelvesManager, trackerManager, monetizationManager, storeManager, userManager});

    return new HomePresenter(homeManager, shelvesManager, trackerManager, monetizationManager, storeManager, userManager);
  }
}
