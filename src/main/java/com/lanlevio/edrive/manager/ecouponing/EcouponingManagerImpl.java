/*
 * Coordinates coupon requests with the local cart. Each remote call uses a fresh action from an
 * injected Provider and sends the static basketId, which getBasketId stores on success, so
 * getBasketId must succeed before the basket calls carry a real id. Coupon and store replies go
 * through CouponsCallback. It replaces both coupon lists and resets the coupon reductions in the
 * cart. It then reapplies the grouped used-coupon discounts, unless the cart manager reports a
 * discount error, in which case it broadcasts ACTION_ERROR_DISCOUNT instead. hasCoupoun reads the
 * list that getItemOfCoupons loads.
 */
package com.lanlevio.edrive.manager.ecouponing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.actions.AddItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.BasketIdAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ChangeStoreAction;
import com.lanlevio.edrive.manager.ecouponing.actions.CouponsAction;
import com.lanlevio.edrive.manager.ecouponing.actions.DeleteItemAction;
import com.lanlevio.edrive.manager.ecouponing.actions.EmptyBasketAction;
import com.lanlevio.edrive.manager.ecouponing.actions.ItemOfCouponsAction;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.ItemOfCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedTarget;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class EcouponingManagerImpl implements EcouponingManager {

    public static final String TAG = "EcouponingManagerImpl";

    @Inject
    CartManager cartManager;
    @Inject
    Context context;
    @Inject
    Provider<BasketIdAction> getBasketIdAction;
    @Inject
    Provider<AddItemAction> addItemAction;
    @Inject
    Provider<DeleteItemAction> deleteItemAction;
    @Inject
    Provider<EmptyBasketAction> emptyBasketAction;
    @Inject
    Provider<ChangeStoreAction> changeStoreAction;
    @Inject
    Provider<CouponsAction> getCouponsAction;
    @Inject
    Provider<ItemOfCouponsAction> getItemOfCouponsAction;

    /**
     * The shared instance returned by newInstance, created on its first call.
     */
    private static EcouponingManagerImpl instance;
    /**
     * Static, so every instance shares it, including instances built with new directly. It stays
     * null until getBasketId succeeds.
     */
    private static String basketId;
    /**
     * Starts empty, so hasCoupoun returns false until getItemOfCoupons succeeds.
     */
    private List<ItemOfCoupon> sItemOfCouponList = new ArrayList<>();
    private List<UsableCoupon> sUsableCouponList;
    private List<UsedCoupon> sUsedCouponList;

    /**
     * Injection runs first, so the injected fields are set when the constructor returns.
     */
    public EcouponingManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
        this.sUsableCouponList = new ArrayList<>();
        this.sUsedCouponList = new ArrayList<>();
    }

    public static EcouponingManagerImpl newInstance() {
        if (instance == null)
            instance = new EcouponingManagerImpl();
        return instance;
    }

    @Override
    public void getBasketId(final boolean isTablet, int maxAttemptCount, final Callback<String> callback) {
        Log.e(TAG, "getBasketId()");
        // The request is keyed on the shop id of the current user session, read at call time.
        getBasketIdAction.get().perform(isTablet, DIManagerEdrive.getComponent().getUserManager().getUserSession().getShopID(), new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "getBasketId Success" + result);
                // Stored before the caller's callback runs, so the caller can use the basket
                // methods right away.
                basketId = result;
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getBasketId Error");
                callback.onError(e);
            }
        });
    }

    @Override
    public void addItem(boolean isTablet, Item item, Callback<Pair<UsableCoupon, List<UsedCoupon>>> callback) {
        Log.e(TAG, "addItem()\nbasketId=" + basketId);

        // The single item is wrapped in a list because the action takes a list. The caller's
        // callback gets the action's result directly, and nothing here updates the coupon lists.
        List<Item> items = new ArrayList<>();
        items.add(item);
        addItemAction.get().perform(isTablet, basketId, items, callback);
    }

    @Override
    public void deleteItem(boolean isTablet, Item item, Callback<Pair<UnusedCoupon, List<UsedCoupon>>> callback) {

        Log.e(TAG, "delete\u2044Item()\nbasketId=" + basketId);

        List<Item> items = new ArrayList<>();
        items.add(item);
        deleteItemAction.get().perform(isTablet, basketId, items, callback);
    }

    @Override
    public void deleteItems(boolean isTablet, List<Item> items, Callback<Pair<UnusedCoupon, List<UsedCoupon>>> callback) {
        // Unlike deleteItem, the caller's list is passed on as it is.
        deleteItemAction.get().perform(isTablet, basketId, items, callback);
    }

    @Override
    public void emptyBasket(boolean isTablet) {
        Log.e(TAG, "emptyBasket()");
        // The result is only logged, and the caller is not told of success or failure.
        emptyBasketAction.get().perform(isTablet, basketId, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "emptyBasket-Success , result: " + result);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "emptyBasket-Error");
            }
        });
    }

    @Override
    public void changeStore(boolean isTablet, String storeId) {
        Log.e(TAG, "changeStore() :" + storeId);
        // Sends a request only when the stored store id differs, ignoring case. The new id is
        // saved before the request, so a later call with the same id does nothing. Example: stored
        // "" and storeId "12" saves "12" and sends the request; a second call with "12" is
        // skipped.
        if (!EcouponingHelper.readFromPrefs(context, EcouponingHelper.PREFS_KEY_STORE_ID).equalsIgnoreCase(storeId)) {
            EcouponingHelper.saveInPrefs(context, EcouponingHelper.PREFS_KEY_STORE_ID, storeId);
            changeStoreAction.get().perform(isTablet, basketId, storeId, new CouponsCallback());
        }
    }

    @Override
    public void getCoupons(boolean isTablet) {
        Log.e(TAG, "getCoupons() basketId : " + basketId);
        // The reply is handled by CouponsCallback, as for changeStore.
        getCouponsAction.get().perform(isTablet, basketId, new CouponsCallback());
    }

    @Override
    public void getItemOfCoupons() {
        Log.e(TAG, "getItemOfCoupons()");
        getItemOfCouponsAction.get().perform(new Callback<List<ItemOfCoupon>>() {
            @Override
            public void onSuccess(List<ItemOfCoupon> result) {
                Log.e(TAG, "getItemOfCoupons Success " + "\n" + result);
                // Replaces the whole list. After an error the previous list stays in place.
                sItemOfCouponList = result;
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getItemOfCoupons Error");
            }
        });
    }

    @Override
    public boolean hasCoupoun(String productCode) {
        for (ItemOfCoupon itemOfCoupon : sItemOfCouponList) {
            // Barcodes are compared ignoring case.
            if (itemOfCoupon.getBarcode().equalsIgnoreCase(productCode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getProductDiscountFromUsedCoupons(String productCode) {
        // Sums the discount amounts of every used target whose code matches, counting a target
        // only while the cart has an element with that code. The sum is divided by 100; e.g.
        // targets of 150 and 50 give 2.0.
        Cart cart = cartManager.getCart();
        float reductionValue = 0.0f;
        for (UsedCoupon usedCoupon : sUsedCouponList) {
            List<UsedTarget> usedTargets = usedCoupon.getUsedTargetList();
            for (UsedTarget usedCoup : usedTargets)
                if (usedCoup.getCode().equalsIgnoreCase(productCode)) {
                    if (cart.getElement(productCode) != null) {
                        reductionValue += usedCoup.getDiscountAmount();
                    }
                }
        }
        return reductionValue / 100.0f;
    }

    private void applyCouponsToCart(List<UsedCoupon> usedCouponList) {
        Log.e(TAG, "applyCouponsToCart");
        // Flattens and then groups, so that each product gets one combined discount applied to it.
        List<UsedTarget> usedTargetList = EcouponingHelper.getUsedTargets(usedCouponList);
        List<UsedTarget> usedTargetListGrouped = EcouponingHelper.getGroupUsedTargets(usedTargetList);
        Cart cart = cartManager.getCart();
        boolean isCartManagerModified = false;
        for (int i = 0; i < usedTargetListGrouped.size(); i++) {
            // The non-short-circuit | makes sure every target is applied, even after an earlier
            // one has changed the cart.
            isCartManagerModified = isCartManagerModified | EcouponingHelper.applyUsedTargetToCart(cart, usedTargetListGrouped.get(i));
        }
        // The cart is saved once, and only if at least one target matched a cart element.
        if (isCartManagerModified) {
            cartManager.saveCart(cart);
        }
    }

    @Override
    public List<UsableCoupon> getUsableCouponList() {
        return sUsableCouponList;
    }

    @Override
    public void addToUsableCouponList(UsableCoupon usableCoupon) {
        // Coupons with id 0 are skipped, and so are coupons that contains already finds in the
        // list.
        if ((usableCoupon.getId() != 0) && !sUsableCouponList.contains(usableCoupon))
            sUsableCouponList.add(usableCoupon);
    }

    @Override
    public void addToUsedCouponList(List<UsedCoupon> usedCouponList) {
        // Appends without any duplicate check.
        sUsedCouponList.addAll(usedCouponList);
    }

    @Override
    public void removeUsedCoupon(UnusedCoupon unusedCoupon) {
        // For each id, every used coupon with that id is removed. The i-- makes up for the shift
        // after a removal, so neighbouring matches are not skipped. Example: ids [5,5,7] with 5
        // removed leaves [7].
        for (int couponId : unusedCoupon.getUsedCouponIdList()) {
            for (int i = 0; i < sUsedCouponList.size(); i++) {
                if (sUsedCouponList.get(i).getId() == couponId) {
                    sUsedCouponList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Shared reply handler for changeStore and getCoupons.
     */
    private class CouponsCallback implements Callback<Pair<List<UsableCoupon>, List<UsedCoupon>>> {

        @Override
        public void onSuccess(Pair<List<UsableCoupon>, List<UsedCoupon>> result) {
            // The lists are replaced by the reply's lists, not merged, so entries added through
            // addToUsableCouponList or addToUsedCouponList are dropped.
            sUsableCouponList = result.first;
            sUsedCouponList = result.second;
            Log.e(TAG, "CouponsCallback-Success \n sUsableCouponList :" + sUsableCouponList
                    + "\n sUsedCouponList :" + sUsedCouponList);

            boolean modificationOccured = false;
            Cart cart = cartManager.getCart();
            // Iterates over a copy of the cart content. Each coupon-flagged product has its
            // reduction set back to 0 in place, so old discounts do not stack with the ones
            // applied again below. The flag itself stays set.
            List<CartElement> elementList = new ArrayList<>(cart.getContent());
            Product product;
            for (CartElement cartElement : elementList) {
                product = cartElement.getProduct();
                if (product.isCouponAssociated()) {
                    modificationOccured = true;
                    product.setReduction(0);
                }
            }
            // Saved only when at least one reduction was reset.
            if (modificationOccured)
                cartManager.saveCart(cartManager.getCart());

            // Coupons are applied only without a discount error. With one, they are not applied,
            // and a broadcast carries an error message extra.
            if (!cartManager.hasDiscountError()) {
                applyCouponsToCart(sUsedCouponList);
            } else {
                Log.d(TAG, "We have a discount error in cart Manager");
                Intent intent = new Intent(BroadcastAction.ACTION_ERROR_DISCOUNT);
                intent.putExtra("ACTION_ERROR_DISCOUNT.ERROR_DISCOUNT", "Cart had discount error");
                context.sendBroadcast(intent);
            }
        }

        @Override
        public void onError(Exception e) {
            Log.e(TAG, "CouponsCallback-Error");
            Log.e(TAG, "We have an error in couponsactiondelegate", e);
            // A failure of either action sends the same broadcast with a different message, and
            // the lists and cart are left unchanged.
            Intent intent = new Intent(BroadcastAction.ACTION_ERROR_DISCOUNT);
            intent.putExtra("ACTION_ERROR_DISCOUNT.ERROR_DISCOUNT", "Error Coupon Action Delegate");
            context.sendBroadcast(intent);
        }

    }
}
