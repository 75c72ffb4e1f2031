/*
 * Drives cart changes through the CartManager, ShelvesManager and TopCartManager that the app
 * graph injects into a ShoppingCartFragment, with alice signed in. The changes are checked against
 * what checkout reads back from the server. setUp registers a receiver that counts
 * ACTION_CART_MODIFIED broadcasts in modified. The tests wait on that counter with Outcome.until,
 * so each save is known to be finished before the next step. Outcome objects turn the managers'
 * callbacks into blocking value() calls.
 */
package com.lanlevio.auchandrive.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanlevio.auchandrive.di.AppComponent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.synchro.UserSync;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;
import com.lanlevio.edrive.utils.Outcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The cart as the quantity buttons (QuantityView) and the cart screen change it, through the
 * managers the app injects into ShoppingCartFragment, with alice logged in: every change goes to the stand-in's cart, which the user
 * sync (CartManager.checkout) reads back; the usual products (top cart) and stock-outs.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    private AppComponent app;
    private CartManager cartManager;
    private ShelvesManager shelvesManager;
    private TopCartManager topCartManager;
    /**
     * JUnit builds a new test instance per method, so each test starts counting from zero.
     */
    private final AtomicInteger modified = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        SignIn.asAlice();
        app = DIManagerAuchanDrive.getAppComponent();
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        // The fragment is never shown; it only serves to obtain the manager instances the cart
        // screen would be injected with.
        app.inject(fragment);
        cartManager = fragment.cartManager;
        shelvesManager = fragment.shelvesManager;
        topCartManager = fragment.mTopCartManager;
        // The screen the user is on, as each screen tracks it: the cart changes name it as their origin.
        app.getTrackManager().sendTrackPageView("/rayons");
        Application context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                modified.incrementAndGet();
            }
        }, new IntentFilter(BroadcastAction.ACTION_CART_MODIFIED));
    }

    @Test
    public void productsAddedChangedAndEmptiedAreWhatTheServerCartHolds() {
        // The server cart of the seed comes down first.
        Collection<CartDelta> deltas = checkout();
        // The seed cart holds milk 100301 twice and 100602 once, and the first checkout reports
        // two deltas for it.
        assertEquals(2, deltas.size());
        assertEquals(quantities("100301", 2, "100602", 1), quantities(cartManager.getCart()));

        // Add one unit of apples, then a third litre of milk, as QuantityView's "+" does.
        Cart cart = cartManager.getCart();
        cart.addProduct(shelvesManager.getProduct("100101"));
        cartManager.saveCart(cart);
        // Waiting for the count to reach 1 makes sure the first save has finished before the cart
        // is read and changed again.
        assertTrue(Outcome.until(() -> modified.get() == 1));
        cart = cartManager.getCart();
        cart.addProduct(cart.getElement("100301").getProduct());
        cartManager.saveCart(cart);
        assertTrue(Outcome.until(() -> modified.get() == 2));

        // Both saves already reached the server, so this checkout finds no delta. The expected map
        // holds milk 2+1=3 and apples 1.
        assertTrue(checkout().isEmpty());
        assertEquals(quantities("100301", 3, "100602", 1, "100101", 1), quantities(cartManager.getCart()));

        // Empty the cart as the cart screen's bin does.
        Outcome<Void> clean = new Outcome<>();
        cartManager.clean(clean);
        // value() blocks until clean reports back. The checkout that follows brings the local cart
        // in line with the emptied server cart.
        clean.value();
        checkout();
        assertTrue(cartManager.getCart().getContent().isEmpty());
    }

    @Test
    public void aQuantityAboveTheStoreStockIsCappedToTheStock() {
        // The store has 3 packs of coffee.
        Cart cart = cartManager.getCart();
        // Five packs are requested against a stock of 3. The test waits until the line exists with
        // maxQuantity 3, then expects its quantity cut from 5 to 3, both before and after
        // checkout.
        cart.addProduct(shelvesManager.getProduct("100801"), 5);
        cartManager.saveCart(cart);

        assertTrue(Outcome.until(() -> cartManager.getCart().getElement("100801") != null
                && cartManager.getCart().getElement("100801").getMaxQuantity() == 3));
        assertEquals(3, cartManager.getCart().getElement("100801").getQuantity());
        checkout();
        assertEquals(3, cartManager.getCart().getElement("100801").getQuantity());
    }

    @Test
    public void theImmediateDiscountOfTheStoreIsAppliedAfterTheUserSync() {
        // Coffee: every second pack is half price in a store with the mini-basket discount.
        Cart cart = cartManager.getCart();
        cart.addProduct(shelvesManager.getProduct("100801"), 2);
        cartManager.saveCart(cart);
        assertTrue(Outcome.until(() -> modified.get() == 1));

        assertEquals(UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED, UserSync.run().getAction());

        assertTrue(cartManager.isMiniBasketDiscountAvailable());
        // 1.49 is the half-price reduction on the second pack. The 0.001 delta absorbs
        // floating-point error.
        assertEquals(1.49, cartManager.getTotalDiscount(cartManager.getCart()), 0.001);
    }

    @Test
    public void theUsualProductsAreTheOnesOfThePastOrders() {
        Outcome<Void> topCart = new Outcome<>();
        topCartManager.getAction(topCart);
        // value() blocks until the top cart is loaded, so the counts below read the loaded data.
        topCart.value();

        assertEquals(5, topCartManager.getNbProductsOfTopCart());
        assertTrue(topCartManager.isInTopCart("100301"));
        // The cancelled order's water is not one of them.
        assertFalse(topCartManager.isInTopCart("100901"));
    }

    @Test
    public void aProductOutOfStockInTheStoreIsMarkedAndLeftOutOfTheCart() {
        Outcome<Void> stockOut = new Outcome<>();
        shelvesManager.getStockOutAction(stockOut);
        // The stock-out list must be loaded before isStockout can answer for the products below.
        stockOut.value();

        Product eggs = shelvesManager.getProduct("100402");
        assertTrue(shelvesManager.isStockout(eggs));
        assertFalse(shelvesManager.isStockout(shelvesManager.getProduct("100401")));
        Cart cart = cartManager.getCart();
        cart.addProduct(eggs);
        cart.addProduct(shelvesManager.getProduct("100401"));
        cartManager.saveCart(cart);
        assertTrue(Outcome.until(() -> modified.get() == 1));
        checkout();
        // The eggs 100402 were added locally but are gone once the server cart is read back; only
        // 100401 remains, with quantity 1.
        assertNull(cartManager.getCart().getElement("100402"));
        assertEquals(1, cartManager.getCart().getElement("100401").getQuantity());
    }

    /**
     * Runs CartManager.checkout and blocks for its collection of cart deltas. It also leaves the
     * local cart matching the server's, which is the state the tests read next.
     */
    private Collection<CartDelta> checkout() {
        Outcome<Collection<CartDelta>> checkout = new Outcome<>();
        cartManager.checkout(checkout);
        return checkout.value();
    }

    /**
     * Pairs alternating String ids and Integer quantities; ("100301", 2, "100602", 1) gives
     * {100301=2, 100602=1}. An odd argument count throws ArrayIndexOutOfBoundsException, a wrong
     * type throws ClassCastException, and a repeated id keeps its last quantity.
     */
    private static Map<String, Integer> quantities(Object... cugsAndQuantities) {
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0; i < cugsAndQuantities.length; i += 2) {
            map.put((String) cugsAndQuantities[i], (Integer) cugsAndQuantities[i + 1]);
        }
        return map;
    }

    /**
     * Keys each line by product identifier, so map equality ignores the order of the lines.
     */
    private static Map<String, Integer> quantities(Cart cart) {
        Map<String, Integer> map = new HashMap<>();
        for (CartElement element : cart.getContent()) {
            map.put(element.getProduct().getIdentifier(), element.getQuantity());
        }
        return map;
    }
}
