/*
 * Syncs the local order table with a freshly fetched order list, then asks for details of the
 * orders that are new. onSuccess compares the fetched list with ordersManager's current orders,
 * deletes the ones no longer present, and creates rows for the new ones. If any new orders exist,
 * it runs the detail action with next as that action's callback; otherwise next gets an empty map
 * directly.
 */
package com.lanlevio.edrive.manager.orders.delegates;

import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.actions.GetDetailOfOrdersAction;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GetListOfOrdersCallback implements Callback<List<Order>> {

    private final Callback<Map<Order, List<OrderProduct>>> next;
    private final OrderDao orderDao;
    private final OrdersManager ordersManager;
    private final GetDetailOfOrdersAction detailOfOrdersAction;

    public GetListOfOrdersCallback(Callback<Map<Order, List<OrderProduct>>> next, OrdersManager ordersManager, OrderDao orderDao, GetDetailOfOrdersAction detailOfOrdersAction) {
        this.next = next;
        this.ordersManager = ordersManager;
        this.orderDao = orderDao;
        this.detailOfOrdersAction = detailOfOrdersAction;
    }

    @Override
    public void onSuccess(List<Order> orders) {
        List<Order> oldOrders = ordersManager.getOrders();
        // Example: old [A, B] and fetched [B, C] give remaining [A] to delete, and the next step
        // gives new [C] to create and fetch details for.
        List<Order> remainingOrders = substract(oldOrders, orders);
        orderDao.removeOrders(remainingOrders);

        List<Order> newOrders = substract(orders, oldOrders);
        createOrdersInDb(newOrders);

        if (newOrders.size() > 0) {
            //get details of new orders - next callback is called
            detailOfOrdersAction.perform(next, newOrders);
        } else {
            next.onSuccess(Collections.EMPTY_MAP);
        }
    }

    private void createOrdersInDb(List<Order> newOrders) {
        for (Order order : newOrders) {
            orderDao.create(order);
        }
    }

    @Override
    public void onError(Exception e) {
        next.onError(e);
    }

    /**
     * Copies before and removes each element of after once, matching by Order.equals; List.remove
     * drops only the first match, so before [A, A] with after [A] keeps one A.
     */
    private List<Order> substract(List<Order> before, List<Order> after) {
        List<Order> remainingOrders = new ArrayList<Order>(before);
        for (Order order : after) {
            remainingOrders.remove(order);
        }

        return remainingOrders;
    }
}
