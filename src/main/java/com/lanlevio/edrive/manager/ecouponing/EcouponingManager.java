/*
 * Contract for the e-couponing service. It covers getting a basket id, adding and deleting items,
 * emptying the basket, changing store and fetching coupons, with results reported through a
 * callback or kept as internal state. It also offers local queries over the coupon lists it keeps.
 * isTablet is passed through to the request actions.
 */
package com.lanlevio.edrive.manager.ecouponing;

import android.util.Pair;

import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

public interface EcouponingManager {

    void getBasketId(boolean isTablet, int maxAttemptCount, Callback<String> callback);

    void addItem(boolean isTablet, Item item, Callback<Pair<UsableCoupon, List<UsedCoupon>>> callback);

    void deleteItem(boolean isTablet, Item item, Callback<Pair<UnusedCoupon, List<UsedCoupon>>> callback);

    void deleteItems(boolean isTablet, List<Item> items, Callback<Pair<UnusedCoupon, List<UsedCoupon>>> callback);

    void emptyBasket(boolean isTablet);

    void changeStore(boolean isTablet, String storeId);

    void getCoupons(boolean isTablet);

    void getItemOfCoupons();

    boolean hasCoupoun(String productCode);

    float getProductDiscountFromUsedCoupons(String productCode);

    List<UsableCoupon> getUsableCouponList();

    void addToUsableCouponList(UsableCoupon usableCoupon);

    void addToUsedCouponList(List<UsedCoupon> usedCouponList);

    void removeUsedCoupon(UnusedCoupon unusedCoupon);
}
