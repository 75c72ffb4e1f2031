/*
 * Declares a shared store of lists, one slot per named screen or helper, holding cart deltas,
 * products, delta pairs, MBF entries, categories or strings. Every Product-typed slot offers set,
 * get, has and clear, so a caller can store a list, test for it, read it and release it. Some
 * other slots lack has, clear or both. The interface fixes no storage or copying behaviour.
 */
package com.lanlevio.edrive.manager.arraylist;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import java.util.ArrayList;
import java.util.List;

public interface ArrayListManager {

    /**
     * Only a setter and getter exist here, with no has or clear, so a stale value can only be
     * replaced by another set call.
     */
    void setAuchanDriveProductsActionProductIntegerPair(ArrayList<ParcelableDeltaPair> value);
    ArrayList<ParcelableDeltaPair> getAuchanDriveProductsActionProductIntegerPair();

    /**
     * This slot has clear but no has, unlike the saved-instance slot below with the same CartDelta
     * type; to test it a caller must read it through the getter.
     */
    void setLoginFragmentCartDeltas(ArrayList<CartDelta> value);
    ArrayList<CartDelta> getLoginFragmentCartDeltas();
    void clearLoginFragmentCartDeltas();

    /**
     * A separate slot from the plain login deltas above, so each must be set and cleared by its
     * own calls.
     */
    void setLoginFragmentCartDeltasSavedInstance(ArrayList<CartDelta> value);
    ArrayList<CartDelta> getLoginFragmentCartDeltasSavedInstance();
    boolean hasCartDeltasSavedInstance();
    void clearLoginFragmentCartDeltasSavedInstance();

    /**
     * Both this and the next slot hold CartDelta lists with all four methods, yet stay distinct,
     * so a delta stored in one is not visible through the other.
     */
    void setChangeQuantityFragmentCartDelta(ArrayList<CartDelta> value);
    ArrayList<CartDelta> getChangeQuantityFragmentCartDelta();
    boolean hasChangeQuantityFragmentCartDelta();
    void clearChangeQuantityFragmentCartDelta();

    void setOpenCartQuantityChangeCartDelta(ArrayList<CartDelta> value);
    ArrayList<CartDelta> getOpenCartQuantityChangeCartDelta();
    boolean hasOpenCartQuantityChangeCartDelta();
    void clearOpenCartQuantityChangeCartDelta();

    void setOwnSelectionsFragmentProductList(ArrayList<Product> value);
    ArrayList<Product> getOwnSelectionsFragmentProductList();
    boolean hasOwnSelectionsFragmentProductList();
    void clearOwnSelectionsFragmentProductList();

    void setListDialogFragmentProductList(ArrayList<Product> value);
    ArrayList<Product> getListDialogFragmentProductList();
    boolean hasListDialogFragmentProductList();
    void clearListDialogFragmentProductList();

    /**
     * Like the first slot, set and get only; this slot and the string list below offer no has or
     * clear.
     */
    void setAddProductsDelegateDeltaPairList(ArrayList<ParcelableDeltaPair> value);
    ArrayList<ParcelableDeltaPair> getAddProductsDelegateDeltaPairList();

    /**
     * The only slot typed on List rather than ArrayList, so an implementation may receive any
     * List.
     */
    void setAddProductsDelegageCugList(List<String> value);
    List<String> getAddProductsDelegageCugList();

    void setSuggestFragmentProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getSuggestFragmentProductSavedInstance();
    boolean hasSuggestFragmentProductSavedInstance();
    void clearSuggestFragmentProductSavedInstance();

    void setSuggestViewProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getSuggestViewProductSavedInstance();
    boolean hasSuggestViewProductSavedInstance();
    void clearSuggestViewProductSavedInstance();

    /**
     * The one slot for MBF elements; it offers has and clear like the product slots.
     */
    void setBaseProductListFragmentMbfSavedInstance(ArrayList<MBF> value);
    ArrayList<MBF> getBaseProductListFragmentMbfSavedInstance();
    boolean hasBaseProductListFragmentMbfSavedInstance();
    void clearBaseProductListFragmentMbfSavedInstance();

    /**
     * The one slot for Category elements, with the full set, get, has and clear group.
     */
    void setBreadcrumbHelperCategorySavedInstance(ArrayList<Category> value);
    ArrayList<Category> getBreadcrumbHelperCategorySavedInstance();
    boolean hasBreadcrumbHelperCategorySavedInstance();
    void clearBreadcrumbHelperCategorySavedInstance();

    void setSearchDropdownFragmentProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getSearchDropdownFragmentProductSavedInstance();
    boolean hasSearchDropdownFragmentProductSavedInstance();
    void clearSearchDropdownFragmentProductSavedInstance();

    void setCrossSellTabletViewProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getCrossSellTabletViewProductSavedInstance();
    boolean hasCrossSellTabletViewProductSavedInstance();
    void clearCrossSellTabletViewProductSavedInstance();

    void setOrdersDetailsFragmentProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getOrdersDetailsFragmentProductSavedInstance();
    boolean hasOrdersDetailsFragmentProductSavedInstance();
    void clearOrdersDetailsFragmentProductSavedInstance();

    void setRecommendationFragmentProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getRecommendationFragmentProductSavedInstance();
    boolean hasRecommendationFragmentProductSavedInstance();
    void clearRecommendationFragmentProductSavedInstance();

    void setRecommendationViewProductSavedInstance(ArrayList<Product> value);
    ArrayList<Product> getRecommendationViewProductSavedInstance();
    boolean hasRecommendationViewProductSavedInstance();
    void clearRecommendationViewProductSavedInstance();

    void setListActionReceiverProductList(ArrayList<Product> value);
    ArrayList<Product> getListActionReceiverProductList();
    boolean hasListActionReceiverProductList();
    void clearListActionReceiverProductList();

    /**
     * Closes the interface with the same four-method group used by every product slot.
     */
    void setSuggestionsProductList(ArrayList<Product> value);
    ArrayList<Product> getSuggestionsProductList();
    boolean hasSuggestionsProductList();
    void clearSuggestionsProductList();

}
