/*
 * Stores fetched order details in the local database and announces the change. For every order in
 * the result it updates the order row without changing its status, then replaces its products by
 * deleting and re-saving them. After the loop it sends the ACTION_ORDERS broadcast and signals the
 * next callback with null; an empty map still triggers both. Errors go straight to next.
 */
package com.lanlevio.edrive.manager.orders.delegates;

import android.content.Context;
import android.content.Intent;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;
import java.util.Map;

public class GetDetailOfOrdersCallback implements Callback<Map<Order, List<OrderProduct>>> {

    private final Callback<Void> next;
    private final OrderDao orderDao;
    private final Context context;

    public GetDetailOfOrdersCallback(Callback<Void> next, Context context, OrderDao orderDao) {
        this.next = next;
        this.context = context;
        this.orderDao = orderDao;
    }


    @Override
    public void onSuccess(Map<Order, List<OrderProduct>> result) {
        for (Order order : result.keySet()) {
            List<OrderProduct> products = result.get(order);
            orderDao.updateWithoutStatus(order);
            // Deleting first stops products from an earlier save from staying alongside the new
            // list.
            orderDao.removeProducts(order.getIdentifier());
            orderDao.saveProducts(order.getIdentifier(), products);
        }

        context.sendBroadcast(new Intent(BroadcastAction.ACTION_ORDERS));
        next.onSuccess(null);
    }

    @Override
    public void onError(Exception e) {
        next.onError(e);
    }

}
