/*
 * Fills the five manager fields of a TrackerManagerImpl through Dagger's MembersInjector contract.
 * The injector keeps one Provider per dependency. injectMembers asks each provider for a value and
 * hands it to the matching static inject method, which writes it straight into the target's field.
 * The static methods are public, so component code can also set a single field without building an
 * injector. The fields are assigned directly from this package, so TrackerManagerImpl must keep
 * them non-private.
 */
package com.lanlevio.auchandrive.utils.tracker;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

import javax.inject.Provider;

public final class TrackerManagerImpl_MembersInjector implements MembersInjector<TrackerManagerImpl> {
  private final Provider<AuchanDriveOriginManager> originManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Stores the providers unchanged and resolves nothing here, so no provider is queried until
   * injectMembers runs.
   */
  public TrackerManagerImpl_MembersInjector(
      Provider<AuchanDriveOriginManager> originManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.originManagerProvider = originManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  /**
   * Static factory that takes the providers in constructor order and returns a new injector on
   * each call.
   */
  public static MembersInjector<TrackerManagerImpl> create(
      Provider<AuchanDriveOriginManager> originManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector", "create",
        new Object[]{originManagerProvider, userManagerProvider, storeManagerProvider, ordersManagerProvider, cartManagerProvider});
    return new TrackerManagerImpl_MembersInjector(originManagerProvider, userManagerProvider, storeManagerProvider,
        ordersManagerProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(TrackerManagerImpl instance) {
    Meldelio.evaluateEvent(this, "injectMembers", new Object[]{instance});
    injectOriginManager(instance, originManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectOriginManager(TrackerManagerImpl instance,
      AuchanDriveOriginManager originManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector", "injectOriginManager", new Object[]{instance, originManager});
    // Plain field write with no null check, so passing null leaves the field null.
    instance.originManager = originManager;
  }

  public static void injectUserManager(TrackerManagerImpl instance, UserManager userManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector", "injectUserManager", new Object[]{instance, userManager});
    instance.userManager = userManager;
  }

  public static void injectStoreManager(TrackerManagerImpl instance, StoreManager storeManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector", "injectStoreManager", new Object[]{instance, storeManager});
    instance.storeManager = storeManager;
  }

  public static void injectOrdersManager(TrackerManagerImpl instance, OrdersManager ordersManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector", "injectOrdersManager", new Object[]{instance, ordersManager});
    instance.ordersManager = ordersManager;
  }

  public static void injectCartManager(TrackerManagerImpl instance, CartManager cartManager) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.tracker.TrackerManagerImpl_MembersInjector", "injectCartManager", new Object[]{instance, cartManager});
    // Like the other inject methods, this overwrites any value already in the field, so calling it
    // again replaces the earlier cart manager.
    instance.cartManager = cartManager;
  }
}
