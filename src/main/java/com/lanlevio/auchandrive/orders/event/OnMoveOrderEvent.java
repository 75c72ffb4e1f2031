/*
 * Event object that carries one Order, set at construction and read back through getOrder without
 * any change.
 */
package com.lanlevio.auchandrive.orders.event;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.orders.Order;

public class OnMoveOrderEvent {
    private Order mOrder;
    public OnMoveOrderEvent(Order order) {
        mOrder = order;
    }

    public Order getOrder() {Meldelio.evaluateEvent(this, "getOrder", null);
        return mOrder;
    }
}
