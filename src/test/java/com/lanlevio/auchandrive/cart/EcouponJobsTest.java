package com.lanlevio.auchandrive.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.utils.Outcome;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collection;
import java.util.List;

/**
 * The e-coupons of alice's store through the EcouponingManager the app injects into
 * ShoppingCartFragment: a basket opened for her store, the coupons her cart uses taken off its
 * total, and the coupon a product view's "+" reveals.
 */
@RunWith(RobolectricTestRunner.class)
public class EcouponJobsTest {

    private EcouponingManager ecouponingManager;
    private CartManager cartManager;

    @Before
    public void setUp() throws Exception {
        SignIn.asAlice();
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        DIManagerAuchanDrive.getAppComponent().inject(fragment);
        ecouponingManager = fragment.mEcouponingManager;
        cartManager = fragment.cartManager;
        // Her server cart (2 milk, 1 sugar) comes down as the user sync brings it.
        Outcome<Collection<CartDelta>> checkout = new Outcome<>();
        cartManager.checkout(checkout);
        checkout.value();
        Outcome<String> basket = new Outcome<>();
        ecouponingManager.getBasketId(false, 3, basket);
        assertNotNull(basket.value());
    }

    @Test
    public void theCouponsTheCartUsesAreTakenOffItsTotal() {
        ecouponingManager.getCoupons(false);

        assertTrue(Outcome.until(() -> cartManager.getCart().getElement("100301").getProduct().isCouponAssociated()));
        // The three coupons of the store; the milk one (0.30) is used.
        assertEquals(3, ecouponingManager.getUsableCouponList().size());
        assertEquals(0.30f, ecouponingManager.getProductDiscountFromUsedCoupons("100301"), 0.001f);
        assertEquals(0.30, cartManager.getTotalDiscount(cartManager.getCart()), 0.001);
    }

    @Test
    public void theThirdFruitUsesTheFruitCouponOfHerStore() {
        Outcome<Pair<UsableCoupon, List<UsedCoupon>>> first = new Outcome<>();
        ecouponingManager.addItem(false, oneOf("100101"), first);
        // The store's fruit coupon is shown with the first fruit.
        assertEquals(3, first.value().first.getId());
        assertTrue(first.value().second.isEmpty());

        ecouponingManager.addItem(false, oneOf("100102"), new Outcome<>());
        Outcome<Pair<UsableCoupon, List<UsedCoupon>>> third = new Outcome<>();
        ecouponingManager.addItem(false, oneOf("100104"), third);
        assertEquals(1, third.value().second.size());
        assertEquals(3, third.value().second.get(0).getId());
    }

    /** One unit of a product, as ProductView sends it when its "+" is tapped. */
    private static Item oneOf(String cug) {
        Item item = new Item();
        item.setBarcode(cug);
        item.setQuantity(1);
        item.setEligibleForCoupons(true);
        return item;
    }
}
