/*
 * Implements OrdersManager on top of an injected OrderDao and two action providers; the fields are
 * filled by the dependency graph in the constructor. Reads return DAO data. Removals go to the
 * DAO, and removeAllOrders and removeOrdersById then broadcast ACTION_ORDERS, while removeOrders
 * does not. A refresh chains a list callback around a detail callback that ends with the caller's
 * callback.
 */
package com.lanlevio.edrive.manager.orders;

import android.content.Context;
import android.content.Intent;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.actions.GetListOfOrdersAction;
import com.lanlevio.edrive.manager.orders.delegates.GetDetailOfOrdersCallback;
import com.lanlevio.edrive.manager.orders.delegates.GetListOfOrdersCallback;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * class used to manage data related to orders (contain orders and products of the orders)
 */
public class OrdersManagerImpl implements OrdersManager {

    @Inject
    Context context;

    @Inject
    OrderDao orderDao;

    @Inject
    Provider<GetListOfOrdersAction> getListOrderProvider;

    @Inject
    Provider<GetDetailOfOrdersAction> getDetailOrderProvider;


    public OrdersManagerImpl() {
        // Injection must finish here, before any method touches the injected fields.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public List<Order> getOrders() {
        // Copies into a new list, so callers can change the result without touching the collection
        // the DAO returned.
        return new ArrayList<>(orderDao.getOrders());
    }

    @Override
    public void removeAllOrders() {
        orderDao.removeAllOrders();
        notifyWithBroadcast();
    }

    @Override
    public void removeOrders(List<Order> orders) {
        orderDao.removeOrders(orders);
    }

    @Override
    public void removeOrdersById(List<String> ids) {
        orderDao.removeOrdersById(ids);
        notifyWithBroadcast();
    }


    @Override
    public void getOrdersAction(Callback<Void> callback) {
        // Wraps the caller's callback in a GetDetailOfOrdersCallback and passes that, together
        // with this manager, the DAO and a detail action from its provider, to the list callback.
        GetListOfOrdersCallback getListOfOrdersCallback = new GetListOfOrdersCallback(
                new GetDetailOfOrdersCallback(callback, context, orderDao), this, orderDao, getDetailOrderProvider.get());
        // Gets a list action from its provider and starts it with the chained callback.
        getListOrderProvider.get().perform(getListOfOrdersCallback);
    }

    @Override
    public Collection<OrderProduct> getProducts(Order order) {
        // Products are looked up by the order's identifier alone.
        return orderDao.getProducts(order.getIdentifier());
    }

    private void notifyWithBroadcast() {
        // The intent carries only the action, with no extras describing which orders changed.
        context.sendBroadcast(new Intent(BroadcastAction.ACTION_ORDERS));
    }

}
