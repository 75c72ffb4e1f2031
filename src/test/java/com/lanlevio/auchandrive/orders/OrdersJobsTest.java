/*
 * Checks OrdersManager without the UI. setUp signs in, injects a new, never-attached
 * OrdersFragment and keeps its mOrdersManager field. Each test then fetches through
 * getOrdersAction with an Outcome, takes its value, and only then reads getOrders. The
 * expectations are the three seeded orders and the products of the withdrawn one.
 */
package com.lanlevio.auchandrive.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.utils.Outcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The orders screen and an order's detail, through the OrdersManager the app injects into
 * OrdersFragment, with alice logged in: her three seeded orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    private OrdersManager ordersManager;

    @Before
    public void setUp() throws Exception {
        // The sign-in comes before the injection, so the manager's fetches are made as the
        // signed-in account.
        SignIn.asAlice();
        OrdersFragment fragment = new OrdersFragment();
        // The fragment is only a holder for injection; it is never shown.
        DIManagerAuchanDrive.getAppComponent().inject(fragment);
        ordersManager = fragment.mOrdersManager;
    }

    @Test
    public void theOrdersComeDownWithTheirStatus() {
        Outcome<Void> orders = new Outcome<>();
        ordersManager.getOrdersAction(orders);
        orders.value();

        // The list keeps the order in which the orders were placed, so indexes 0 to 2 map to
        // cancelled, withdrawn and pending.
        assertEquals(3, ordersManager.getOrders().size());
        // In the order they were placed: cancelled, withdrawn, to be withdrawn in two days.
        Order cancelled = ordersManager.getOrders().get(0);
        Order withdrawn = ordersManager.getOrders().get(1);
        Order pending = ordersManager.getOrders().get(2);
        assertEquals(Order.OrderStatus.annulee, cancelled.getStatusStr());
        assertEquals(Order.OrderStatus.retiree, withdrawn.getStatusStr());
        assertFalse(withdrawn.isEditable());
        assertEquals(Order.OrderStatus.en_cours, pending.getStatusStr());
        assertTrue(pending.isEditable());
        // The pending order belongs to store "101"; only the pending order is editable.
        assertEquals("101", pending.getShopID());
    }

    @Test
    public void anOrderDetailListsItsProductsAndQuantities() {
        Outcome<Void> orders = new Outcome<>();
        ordersManager.getOrdersAction(orders);
        orders.value();

        Order withdrawn = ordersManager.getOrders().get(1);
        Map<String, Integer> quantities = new HashMap<>();
        // Products are keyed by identifier, so the map comparison ignores the order in which they
        // are listed.
        for (OrderProduct product : ordersManager.getProducts(withdrawn)) {
            quantities.put(product.getIdentifier(), product.getQuantity());
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put("100301", 6);
        expected.put("100601", 2);
        expected.put("100101", 1);
        expected.put("100801", 2);
        assertEquals(expected, quantities);
        // getNbProducts counts units, 6 + 2 + 1 + 2 = 11, not the 4 distinct products.
        assertEquals(11, withdrawn.getNbProducts());
        // 6 x 0.95 + 2 x 0.89 + 2.49 + 2 x 2.99
        assertEquals(15.95, withdrawn.getOrderTotal(), 0.001);
    }
}
