/*
 * Fills five dependencies of a ChooseStoreFragment from Dagger providers: the tracker, user, city
 * and store managers, plus a position updater. injectMembers takes one value from each provider in
 * a fixed order and hands each to a public static setter, which assigns the fragment's field
 * directly; the setters can also be used alone. Every entry point first passes its receiver,
 * method name and arguments to Meldelio.evaluateEvent.
 */
package com.lanlevio.auchandrive.login;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.gps.IPositionUpdater;
import fr.lanlevio.datamanager.manager.city.CityManager;

import javax.inject.Provider;

public final class ChooseStoreFragment_MembersInjector implements MembersInjector<ChooseStoreFragment> {
  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CityManager> cityManagerProvider;

  /**
   * Named after the fragment's mPositionUpdater field, which is why its setter is called
   * injectMPositionUpdater.
   */
  private final Provider<IPositionUpdater> mPositionUpdaterProvider;

  private final Provider<StoreManager> storeManagerProvider;

  /**
   * Each call fetches values from the providers again, so injecting the same fragment twice
   * replaces all five fields with whatever the providers return at that time.
   */
  @Override public void injectMembers(ChooseStoreFragment instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[] { instance });

    // The order is tracker, user, city, position updater, then store; if a provider's get()
    // throws, the fields after it keep their previous values.
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCityManager(instance, cityManagerProvider.get());
    injectMPositionUpdater(instance, mPositionUpdaterProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
  }

  /**
   * Providers are stored, not resolved, so building the injector looks up no dependencies.
   */
  public ChooseStoreFragment_MembersInjector(Provider<TrackerManager> trackerManagerProvider, Provider<UserManager> userManagerProvider, Provider<CityManager> cityManagerProvider, Provider<IPositionUpdater> mPositionUpdaterProvider, Provider<StoreManager> storeManagerProvider) {  
    this.trackerManagerProvider = trackerManagerProvider;  
    this.userManagerProvider = userManagerProvider;  
    this.cityManagerProvider = cityManagerProvider;  
    this.mPositionUpdaterProvider = mPositionUpdaterProvider;  
    this.storeManagerProvider = storeManagerProvider;  
  }

  /**
   * Static factory with the same parameters as the constructor; the only thing it adds before
   * building is the Meldelio report.
   */
  public static MembersInjector<ChooseStoreFragment> create(Provider<TrackerManager> trackerManagerProvider, Provider<UserManager> userManagerProvider, Provider<CityManager> cityManagerProvider, Provider<IPositionUpdater> mPositionUpdaterProvider, Provider<StoreManager> storeManagerProvider) {  
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector", "create", new Object[] { trackerManagerProvider, userManagerProvider, cityManagerProvider, mPositionUpdaterProvider, storeManagerProvider });

    return new ChooseStoreFragment_MembersInjector(trackerManagerProvider, userManagerProvider, cityManagerProvider, mPositionUpdaterProvider, storeManagerProvider);
  }

  public static void injectTrackerManager(ChooseStoreFragment instance, TrackerManager trackerManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector", "injectTrackerManager", new Object[] { instance, trackerManager });

    instance.trackerManager = trackerManager;
  }

  public static void injectUserManager(ChooseStoreFragment instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector", "injectUserManager", new Object[] { instance, userManager });

    instance.userManager = userManager;
  }

  public static void injectCityManager(ChooseStoreFragment instance, CityManager cityManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector", "injectCityManager", new Object[] { instance, cityManager });

    instance.cityManager = cityManager;
  }

  public static void injectMPositionUpdater(ChooseStoreFragment instance, IPositionUpdater mPositionUpdater) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector", "injectMPositionUpdater", new Object[] { instance, mPositionUpdater });

    // The position updater is stored through its interface type, so any IPositionUpdater binding
    // can be supplied.
    instance.mPositionUpdater = mPositionUpdater;
  }

  public static void injectStoreManager(ChooseStoreFragment instance, StoreManager storeManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.ChooseStoreFragment_MembersInjector", "injectStoreManager", new Object[] { instance, storeManager });

    // Like the other setters, this assigns without a null check, so a null store manager is stored
    // as is.
    instance.storeManager = storeManager;
  }
}
