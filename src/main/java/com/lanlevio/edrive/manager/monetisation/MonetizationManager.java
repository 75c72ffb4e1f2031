/*
 * Declares the monetisation tracking calls, each taking its page and key values as separate
 * strings named after the global keys in MonetisationHelper, plus search or rayon flags; a few
 * also return a MonetizationResponse through a Callback. It also declares helpers that turn a
 * MonetizationResponse into MBF items for the current rayon or search term, filter MBF lists, and
 * fetch banner parameters for a ParamAction.DeviceType.
 */
package com.lanlevio.edrive.manager.monetisation;

import android.support.annotation.Nullable;

import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;
import com.lanlevio.edrive.utils.Callback;

import java.util.List;

public interface MonetizationManager {
    /**
     * Interface fields are implicitly public static final, so these two names are constants shared
     * by every implementation and caller.
     */
    String TRACK_UNEXPOSED_CATEGORY = "trackUnexposedCategory";
    String TRACK_UNEXPOSED_PRODUCT = "trackUnexposedProduct";

    void reportMonetizationProductsArrived(MonetizationResponse monetizationResponse, String currentRayonId, String currentSearchTerm, boolean isOnSearch, boolean isOnRayon);

    /**
     * The result comes back through the callback, not as a return value.
     */
    void trackUnexposedMonetisation(String reference, String pid, String rp, String rn, String ta, String tl, String tt, boolean isSearch, Callback<MonetizationResponse> callback);

    void trackImpViewMonetisation(String productList, int productPosition, String reference, String rp, String rn, String ta, String te, String tl, boolean isSearch, boolean isOnRayon, Callback<MonetizationResponse> monetisationCallback);

    void trackClkMonetisation(String productList, int productPosition, String reference, String rp, String rn, String ta, String te, String tl, String tt, boolean isSearch, String s);

    /**
     * Takes only the Cart and the order id, so it gets no rp, rn or ta strings from the caller.
     */
    void trackBuyMonetisation(Cart cart, String orderId);

    void trackClkMonetisationMbfButterfly(String productList, int productPosition, String reference, String rp, String rn, String ta, String te, String tl, String tt, String tb, String monetisationSlogan, boolean isSearch, String s);

    void trackActBrowseMonetisation(String productList, int productPosition, String reference, String rp, String rn, String ta, String te, String tl, String tt, String tb, String monetisationSlogan, boolean isSearch, String s);

    /**
     * Takes fewer values than trackAbkMonetisationAddToCart: no rn, ta, te, tl, tt, tb or Cart.
     */
    void trackAbpMonetisationAddToCart(String productsList, int positionSlotFeed, String reference, String rp, boolean isSearch, String s);

    void trackAbkMonetisationAddToCart(String productsList, int positionSlotFeed, String reference, String rp, String rn, String ta, String te, String tl, String tt, String tb, Cart cart, boolean isSearch, String s);

    void trackAvailMonetisationMbf(String productsList, String actions, int positionSlotFeed, int itemsCount, String reference, String rp, String rn, String ta, String tl, boolean isSearch, String s);

    void trackAbkmonetisationQty(String productsList, int positionSlotFeed, String reference, String rp, String rn, String ta, String te, String tl, String tt, String tb, Cart cart, boolean isSearch, String s);

    void trackClkMonetisationMbfProduct(String productList, int positionSlotFeed, String reference, String rp, String rn, boolean isSearch, String s);

    /**
     * Same parameters as trackLodMonetisationSearch; the two are kept as separate entry points for
     * the search and non-search cases.
     */
    void trackLodMonetisation(String productsList, int productCount, String actions, Callback<MonetizationResponse> callback);

    void trackActAddListMonetisation(String productsList, int positionSlotFeed, String reference, String rp, String rn, String ta, String te, String tl, String tt, String tb, String monetisationSlogan, boolean isSearch, String s);

    void trackLodMonetisationSearch(String productsList, int productCount, String actions, Callback<MonetizationResponse> callback);

    void trackActMonetisationProduct(String productList, int productPosition, String reference, String rp, String rn, String ta, boolean isSearch, String s);

    void removeItemsWithoutButtonButterflyAndBannerBackground(@Nullable List<MBF> mbf);

    /**
     * Takes the same response, rayon id, search term and flags as
     * reportMonetizationProductsArrived, but returns the MBF list instead of nothing.
     */
    List<MBF> getMbfsFromResponse(MonetizationResponse monetizationResponse, String currentRayonId, String currentSearchTerm, boolean onSearch, boolean onRayon);

    <T> void getBannerParam(Callback<T> callback, ParamAction.DeviceType deviceType);
}
