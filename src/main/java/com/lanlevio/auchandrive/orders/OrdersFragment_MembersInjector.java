/*
 * Fills OrdersFragment's four @Inject fields for Dagger's MembersInjector. It keeps one Provider
 * per field, and injectMembers calls each provider's get() and assigns the result directly to the
 * fragment's package-visible field. The static inject methods each set one field to a value the
 * caller supplies, without using any provider.
 */
package com.lanlevio.auchandrive.orders;

import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<Collection<AbstractActionReceiver>> actionReceiversProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<OrdersManager> mOrdersManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public OrdersFragment_MembersInjector(
      Provider<Collection<AbstractActionReceiver>> actionReceiversProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<OrdersManager> mOrdersManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.actionReceiversProvider = actionReceiversProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mOrdersManagerProvider = mOrdersManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<Collection<AbstractActionReceiver>> actionReceiversProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<OrdersManager> mOrdersManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new OrdersFragment_MembersInjector(actionReceiversProvider, mUserManagerProvider, mOrdersManagerProvider, storeManagerProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    // get() is called on every injection, so whether two fragments share an instance depends on
    // each provider's scope. The named collection is taken as is, without copying.
    instance.actionReceivers = actionReceiversProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
    instance.mOrdersManager = mOrdersManagerProvider.get();
    instance.storeManager = storeManagerProvider.get();
  }

  /**
   * Sets only this one field and leaves the other three unchanged.
   */
  public static void injectActionReceivers(OrdersFragment instance, Collection<AbstractActionReceiver> actionReceivers) {
    instance.actionReceivers = actionReceivers;
  }

  public static void injectMUserManager(OrdersFragment instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMOrdersManager(OrdersFragment instance, OrdersManager mOrdersManager) {
    instance.mOrdersManager = mOrdersManager;
  }

  public static void injectStoreManager(OrdersFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }
}
