package com.lanlevio.edrive.manager.orders;

import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.List;

/**
 * Contract for reading, removing and refreshing stored orders and for listing one order's
 * products; getOrdersAction reports completion through a callback.
 */
public interface OrdersManager {
    List<Order> getOrders();

    void removeAllOrders();

    void removeOrders(List<Order> orders);

    void removeOrdersById(List<String> ids);

    void getOrdersAction(Callback<Void> callback);

    Collection<OrderProduct> getProducts(Order order);
}
