/*
 * Declares the storage operations for orders and their product lines. Product lines are keyed by
 * the order identifier string. How rows are created, replaced or removed depends entirely on the
 * implementing class.
 */
package com.lanlevio.edrive.manager.orders.sql;

import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;

import java.util.Collection;
import java.util.List;

public interface OrderDao {

    void create(Order order);

    Collection<Order> getOrders ();

    Collection<OrderProduct> getProducts(String orderId);

    void saveProduct (String orderId, OrderProduct orderProduct);

    void saveProducts(String orderId, List<OrderProduct> orderProductList);

    void removeProducts(String orderId);

    void removeOrders (List<Order> mOrderList);

    void removeAllOrders();

    /**
     * The name says the status is not written on update, but that behaviour depends on the
     * implementation.
     */
    void updateWithoutStatus(Order order);

    void removeOrdersById(List<String> orderIds);
}
