/*
 * Fills the injected fields of an OrdersManagerImpl from Dagger providers. It keeps one provider
 * per field and assigns all four in injectMembers. Context and OrderDao are resolved once with
 * get() at injection time. The two action fields receive the Provider objects themselves, so each
 * later get() by the manager asks the graph again. The static inject methods write the
 * package-visible fields directly, which requires this class to sit in the same package.
 */
package com.lanlevio.edrive.manager.orders;

import android.content.Context;

import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersManagerImpl_MembersInjector implements MembersInjector<OrdersManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<GetListOfOrdersAction> getListOrderProvider;

  private final Provider<GetDetailOfOrdersAction> getDetailOrderProvider;

  public OrdersManagerImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<GetListOfOrdersAction> getListOrderProvider,
      Provider<GetDetailOfOrdersAction> getDetailOrderProvider) {
    this.contextProvider = contextProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.getListOrderProvider = getListOrderProvider;
    this.getDetailOrderProvider = getDetailOrderProvider;
  }

  /**
   * Static factory that matches the constructor's arguments.
   */
  public static MembersInjector<OrdersManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<GetListOfOrdersAction> getListOrderProvider,
      Provider<GetDetailOfOrdersAction> getDetailOrderProvider) {
    return new OrdersManagerImpl_MembersInjector(
        contextProvider, orderDaoProvider, getListOrderProvider, getDetailOrderProvider);
  }

  @Override
  public void injectMembers(OrdersManagerImpl instance) {
    // Calls get() now, so the manager keeps the Context and OrderDao it receives at this point.
    injectContext(instance, contextProvider.get());
    injectOrderDao(instance, orderDaoProvider.get());
    // Passes the provider itself rather than an action, so the manager can obtain an action for
    // each request.
    injectGetListOrderProvider(instance, getListOrderProvider);
    injectGetDetailOrderProvider(instance, getDetailOrderProvider);
  }

  public static void injectContext(OrdersManagerImpl instance, Context context) {
    // Direct field assignment only works while the manager's fields stay non-private and in this
    // package.
    instance.context = context;
  }

  public static void injectOrderDao(OrdersManagerImpl instance, OrderDao orderDao) {
    instance.orderDao = orderDao;
  }

  public static void injectGetListOrderProvider(
      OrdersManagerImpl instance, Provider<GetListOfOrdersAction> getListOrderProvider) {
    instance.getListOrderProvider = getListOrderProvider;
  }

  public static void injectGetDetailOrderProvider(
      OrdersManagerImpl instance, Provider<GetDetailOfOrdersAction> getDetailOrderProvider) {
    instance.getDetailOrderProvider = getDetailOrderProvider;
  }
}
