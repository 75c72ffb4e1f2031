/*
 * Holds a set of independent, nullable lists in memory, so one piece of code can store a list and
 * another can read it later through the same instance. The lists hold products, categories, cart
 * deltas, delta pairs, MBF entries or strings. Most slots follow one pattern: the setter stores
 * the given list by reference, the getter returns a fresh shallow copy (or null if nothing was
 * set), the clear method empties the stored list in place, and the has method reports whether the
 * list holds at least one element. The slots share no state, and no call order is required:
 * reading before any set just yields null. Because clearing empties the list rather than nulling
 * the field, a slot that was set and then cleared reads back as an empty list, while its has
 * method returns false.
 */
package com.lanlevio.edrive.manager.arraylist;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts null and stays null until its setter runs; nothing is allocated eagerly.
 */
public class ArrayListManagerImpl implements ArrayListManager {

    private ArrayList<ParcelableDeltaPair> addProductsDelegateDeltaPairList;
    /**
     * The only slot whose getter returns the stored reference itself rather than a copy.
     */
    private List<String> addProductsDelegageCugList;
    private ArrayList<ParcelableDeltaPair> auchanDriveProductsActionProductIntegerPair;
    private ArrayList<CartDelta> loginFragmentCartDeltas;
    private ArrayList<CartDelta> loginFragmentCartDeltasSavedInstance;
    private ArrayList<Product> recommendationViewProductSavedInstance;
    private ArrayList<Product> crossSellTabletViewProductSavedInstance;
    private ArrayList<Product> suggestViewProductSavedInstance;
    private ArrayList<Product> suggestFragmentProductSavedInstance;
    /**
     * Declared as List, but its setter accepts only ArrayList values, and its getter copies the
     * contents into a new ArrayList.
     */
    private List<MBF> baseProductListFragmentMbfSavedInstance;
    private ArrayList<Product> recommendationFragmentProductSavedInstance;
    private ArrayList<Product> listActionReceiverProductList;
    private ArrayList<Product> listDialogFragmentProductList;
    private ArrayList<CartDelta> openCartQuantityChangeCartDelta;
    private ArrayList<CartDelta> changeQuantityFragmentCartDelta;
    private ArrayList<Product> ordersDetailsFragmentProductSavedInstance;
    private ArrayList<Category> breadcrumbHelperCategorySavedInstance;
    private ArrayList<Product> searchDropdownFragmentProductSavedInstance;
    private ArrayList<Product> ownSelectionsFragmentProductList;
    private ArrayList<Product> suggestionsProductList;

    @Override
    public ArrayList<ParcelableDeltaPair> getAddProductsDelegateDeltaPairList() {
        // The ArrayList copy constructor makes a new list holding the same element objects. Adding
        // to or removing from the result leaves the stored list unchanged, but changes to a shared
        // element show up in both. A null field is returned as null, not as an empty list.
        return addProductsDelegateDeltaPairList != null ? new ArrayList<>(addProductsDelegateDeltaPairList) : null;
    }

    @Override
    public void setAddProductsDelegateDeltaPairList(ArrayList<ParcelableDeltaPair> list) {
        // Stores the caller's list without copying it. Later changes the caller makes to that list
        // are seen by the next get.
        this.addProductsDelegateDeltaPairList = list;
    }

    @Override
    public List<String> getAddProductsDelegageCugList() {
        // Returns the stored reference directly, so a caller that appends to or clears the result
        // changes what every later caller of this getter sees.
        return addProductsDelegageCugList;
    }

    @Override
    public void setAddProductsDelegageCugList(List<String> list) {
        this.addProductsDelegageCugList = list;
    }

    @Override
    public ArrayList<ParcelableDeltaPair> getAuchanDriveProductsActionProductIntegerPair() {
        return auchanDriveProductsActionProductIntegerPair != null ? new ArrayList<>(auchanDriveProductsActionProductIntegerPair) : null;
    }

    @Override
    public void setAuchanDriveProductsActionProductIntegerPair(ArrayList<ParcelableDeltaPair> list) {
        this.auchanDriveProductsActionProductIntegerPair = list;
    }

    @Override
    public ArrayList<CartDelta> getLoginFragmentCartDeltas() {
        // Each call builds a new list: with 3 deltas stored, two calls return two distinct
        // 3-element lists, and editing one does not touch the other.
        return loginFragmentCartDeltas != null ? new ArrayList<>(loginFragmentCartDeltas) : null;
    }

    @Override
    public void setLoginFragmentCartDeltas(ArrayList<CartDelta> loginFragmentCartDeltas) {
        // Any list obtained earlier from the getter is a separate copy and does not follow this
        // replacement.
        this.loginFragmentCartDeltas = loginFragmentCartDeltas;
    }

    @Override
    public void clearLoginFragmentCartDeltas() {
        // The null check makes clearing before any set a no-op instead of a NullPointerException.
        if(loginFragmentCartDeltas != null) {
            // Empties in place: after storing a 2-element list and clearing, the getter returns an
            // empty list, not null. Since the setter kept the caller's reference, the caller's own
            // list is emptied too.
            loginFragmentCartDeltas.clear();
        }
    }

    @Override
    public ArrayList<CartDelta> getLoginFragmentCartDeltasSavedInstance() {
        return loginFragmentCartDeltasSavedInstance != null ? new ArrayList<>(loginFragmentCartDeltasSavedInstance) : null;
    }

    @Override
    public void setLoginFragmentCartDeltasSavedInstance(ArrayList<CartDelta> loginFragmentCartDeltas) {
        // Separate from loginFragmentCartDeltas; setting or clearing one never affects the other,
        // even though the parameter name matches.
        this.loginFragmentCartDeltasSavedInstance = loginFragmentCartDeltas;
    }

    @Override
    public void clearLoginFragmentCartDeltasSavedInstance() {
        if(loginFragmentCartDeltasSavedInstance != null) {
            loginFragmentCartDeltasSavedInstance.clear();
        }
    }

    @Override
    public boolean hasCartDeltasSavedInstance() {
        // Checks only the saved-instance slot, not loginFragmentCartDeltas, which has no has
        // method. It returns false both when nothing was set and when the list was cleared, so a
        // caller cannot tell those cases apart with this method.
        return loginFragmentCartDeltasSavedInstance != null && !loginFragmentCartDeltasSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getRecommendationViewProductSavedInstance() {
        return recommendationViewProductSavedInstance != null ? new ArrayList<>(recommendationViewProductSavedInstance) : null;
    }

    @Override
    public void setRecommendationViewProductSavedInstance(ArrayList<Product> list) {
        // Replacing the list drops the manager's reference to the old one; copies already returned
        // by the getter keep their contents.
        this.recommendationViewProductSavedInstance = list;
    }

    @Override
    public void clearRecommendationViewProductSavedInstance() {
        if(recommendationViewProductSavedInstance != null) {
            // Clears the list that was passed to the setter, so any other holder of that reference
            // sees it empty as well.
            recommendationViewProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasRecommendationViewProductSavedInstance() {
        // Short-circuits on null before calling isEmpty. With one product stored the result is
        // true; after clearRecommendationViewProductSavedInstance it is false, even though the
        // getter then returns an empty list rather than null.
        return recommendationViewProductSavedInstance != null && !recommendationViewProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getCrossSellTabletViewProductSavedInstance() {
        return crossSellTabletViewProductSavedInstance != null ? new ArrayList<>(crossSellTabletViewProductSavedInstance) : null;
    }

    @Override
    public void setCrossSellTabletViewProductSavedInstance(ArrayList<Product> list) {
        this.crossSellTabletViewProductSavedInstance = list;
    }

    @Override
    public void clearCrossSellTabletViewProductSavedInstance() {
        if(crossSellTabletViewProductSavedInstance != null) {
            crossSellTabletViewProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasCrossSellTabletViewProductSavedInstance() {
        // A caller that needs a non-null list should check this first; a false result can still
        // mean the getter returns an empty list rather than null.
        return crossSellTabletViewProductSavedInstance != null && !crossSellTabletViewProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getSuggestViewProductSavedInstance() {
        return suggestViewProductSavedInstance != null ? new ArrayList<>(suggestViewProductSavedInstance) : null;
    }

    @Override
    public void setSuggestViewProductSavedInstance(ArrayList<Product> list) {
        this.suggestViewProductSavedInstance = list;
    }

    @Override
    public void clearSuggestViewProductSavedInstance() {
        if(suggestViewProductSavedInstance != null) {
            suggestViewProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasSuggestViewProductSavedInstance() {
        // The null check comes first because isEmpty on a null field would throw.
        return suggestViewProductSavedInstance != null && !suggestViewProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getSuggestFragmentProductSavedInstance() {
        return suggestFragmentProductSavedInstance != null ? new ArrayList<>(suggestFragmentProductSavedInstance) : null;
    }

    @Override
    public void setSuggestFragmentProductSavedInstance(ArrayList<Product> list) {
        this.suggestFragmentProductSavedInstance = list;
    }

    @Override
    public void clearSuggestFragmentProductSavedInstance() {
        if(suggestFragmentProductSavedInstance != null) {
            suggestFragmentProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasSuggestFragmentProductSavedInstance() {
        // Uses the same empty-or-null rule as every other has method here.
        return suggestFragmentProductSavedInstance != null && !suggestFragmentProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<MBF> getBaseProductListFragmentMbfSavedInstance() {
        // The copy turns whatever List was stored into a new ArrayList to match the return type.
        // Null stays null.
        return baseProductListFragmentMbfSavedInstance != null ? new ArrayList<>(baseProductListFragmentMbfSavedInstance) : null;
    }

    @Override
    public void setBaseProductListFragmentMbfSavedInstance(ArrayList<MBF> list) {
        this.baseProductListFragmentMbfSavedInstance = list;
    }

    @Override
    public void clearBaseProductListFragmentMbfSavedInstance() {
        if(baseProductListFragmentMbfSavedInstance != null) {
            // Clears the stored list in place, which calls clear on the list object the setter
            // received.
            baseProductListFragmentMbfSavedInstance.clear();
        }
    }

    @Override
    public boolean hasBaseProductListFragmentMbfSavedInstance() {
        // True only when at least one MBF entry is stored.
        return baseProductListFragmentMbfSavedInstance != null && !baseProductListFragmentMbfSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getRecommendationFragmentProductSavedInstance() {
        return recommendationFragmentProductSavedInstance != null ? new ArrayList<>(recommendationFragmentProductSavedInstance) : null;
    }

    @Override
    public void setRecommendationFragmentProductSavedInstance(ArrayList<Product> list) {
        this.recommendationFragmentProductSavedInstance = list;
    }

    @Override
    public void clearRecommendationFragmentProductSavedInstance() {
        if(recommendationFragmentProductSavedInstance != null) {
            recommendationFragmentProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasRecommendationFragmentProductSavedInstance() {
        // A has/get pair read at different times may disagree if the stored list is changed or
        // cleared through another reference between the two calls.
        return recommendationFragmentProductSavedInstance != null && !recommendationFragmentProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getListActionReceiverProductList() {
        return listActionReceiverProductList != null ? new ArrayList<>(listActionReceiverProductList) : null;
    }

    @Override
    public void setListActionReceiverProductList(ArrayList<Product> list) {
        this.listActionReceiverProductList = list;
    }

    @Override
    public void clearListActionReceiverProductList() {
        if(listActionReceiverProductList != null) {
            listActionReceiverProductList.clear();
        }
    }

    @Override
    public boolean hasListActionReceiverProductList() {
        // The 'List' in this slot's name does not change its behaviour; it follows the same
        // get/set/clear/has pattern as the saved-instance slots.
        return listActionReceiverProductList != null && !listActionReceiverProductList.isEmpty();
    }

    @Override
    public ArrayList<Product> getListDialogFragmentProductList() {
        return listDialogFragmentProductList != null ? new ArrayList<>(listDialogFragmentProductList) : null;
    }

    @Override
    public void setListDialogFragmentProductList(ArrayList<Product> list) {
        this.listDialogFragmentProductList = list;
    }

    @Override
    public void clearListDialogFragmentProductList() {
        if(listDialogFragmentProductList != null) {
            listDialogFragmentProductList.clear();
        }
    }

    @Override
    public boolean hasListDialogFragmentProductList() {
        // False when nothing has been set or when the stored list is empty.
        return listDialogFragmentProductList != null && !listDialogFragmentProductList.isEmpty();
    }

    @Override
    public ArrayList<CartDelta> getOpenCartQuantityChangeCartDelta() {
        // Returns an independent copy of the cart deltas, so a reader can sort or filter it
        // without changing the stored order.
        return openCartQuantityChangeCartDelta != null ? new ArrayList<>(openCartQuantityChangeCartDelta) : null;
    }

    @Override
    public void setOpenCartQuantityChangeCartDelta(ArrayList<CartDelta> list) {
        this.openCartQuantityChangeCartDelta = list;
    }

    @Override
    public void clearOpenCartQuantityChangeCartDelta() {
        if(openCartQuantityChangeCartDelta != null) {
            openCartQuantityChangeCartDelta.clear();
        }
    }

    @Override
    public boolean hasOpenCartQuantityChangeCartDelta() {
        // Reports only this slot; the other cart-delta slots are checked by their own methods.
        return openCartQuantityChangeCartDelta != null && !openCartQuantityChangeCartDelta.isEmpty();
    }

    @Override
    public ArrayList<CartDelta> getChangeQuantityFragmentCartDelta() {
        return changeQuantityFragmentCartDelta != null ? new ArrayList<>(changeQuantityFragmentCartDelta) : null;
    }

    @Override
    public void setChangeQuantityFragmentCartDelta(ArrayList<CartDelta> list) {
        this.changeQuantityFragmentCartDelta = list;
    }

    @Override
    public void clearChangeQuantityFragmentCartDelta() {
        if(changeQuantityFragmentCartDelta != null) {
            changeQuantityFragmentCartDelta.clear();
        }
    }

    @Override
    public boolean hasChangeQuantityFragmentCartDelta() {
        // Mirrors the open-cart slot above but uses its own field, so the two delta lists never
        // share contents unless a caller stored the same list in both.
        return changeQuantityFragmentCartDelta != null && !changeQuantityFragmentCartDelta.isEmpty();
    }

    @Override
    public ArrayList<Product> getOrdersDetailsFragmentProductSavedInstance() {
        return ordersDetailsFragmentProductSavedInstance != null ? new ArrayList<>(ordersDetailsFragmentProductSavedInstance) : null;
    }

    @Override
    public void setOrdersDetailsFragmentProductSavedInstance(ArrayList<Product> list) {
        this.ordersDetailsFragmentProductSavedInstance = list;
    }

    @Override
    public void clearOrdersDetailsFragmentProductSavedInstance() {
        if(ordersDetailsFragmentProductSavedInstance != null) {
            ordersDetailsFragmentProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasOrdersDetailsFragmentProductSavedInstance() {
        return ordersDetailsFragmentProductSavedInstance != null && !ordersDetailsFragmentProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Category> getBreadcrumbHelperCategorySavedInstance() {
        // Same shallow copy as the product slots, here holding Category elements; the Category
        // objects themselves are not duplicated.
        return breadcrumbHelperCategorySavedInstance != null ? new ArrayList<>(breadcrumbHelperCategorySavedInstance) : null;
    }

    @Override
    public void setBreadcrumbHelperCategorySavedInstance(ArrayList<Category> list) {
        this.breadcrumbHelperCategorySavedInstance = list;
    }

    @Override
    public void clearBreadcrumbHelperCategorySavedInstance() {
        if(breadcrumbHelperCategorySavedInstance != null) {
            // Any copy returned earlier by the getter keeps its categories after this clear.
            breadcrumbHelperCategorySavedInstance.clear();
        }
    }

    @Override
    public boolean hasBreadcrumbHelperCategorySavedInstance() {
        // True for any non-empty category list, whatever its size.
        return breadcrumbHelperCategorySavedInstance != null && !breadcrumbHelperCategorySavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getSearchDropdownFragmentProductSavedInstance() {
        return searchDropdownFragmentProductSavedInstance != null ? new ArrayList<>(searchDropdownFragmentProductSavedInstance) : null;
    }

    @Override
    public void setSearchDropdownFragmentProductSavedInstance(ArrayList<Product> list) {
        this.searchDropdownFragmentProductSavedInstance = list;
    }

    @Override
    public void clearSearchDropdownFragmentProductSavedInstance() {
        if(searchDropdownFragmentProductSavedInstance != null) {
            searchDropdownFragmentProductSavedInstance.clear();
        }
    }

    @Override
    public boolean hasSearchDropdownFragmentProductSavedInstance() {
        // Also false before the first set, when the field is still null.
        return searchDropdownFragmentProductSavedInstance != null && !searchDropdownFragmentProductSavedInstance.isEmpty();
    }

    @Override
    public ArrayList<Product> getOwnSelectionsFragmentProductList() {
        // A copy is returned, so editing the result does not change what the next call returns.
        return ownSelectionsFragmentProductList != null ? new ArrayList<>(ownSelectionsFragmentProductList) : null;
    }

    @Override
    public void setOwnSelectionsFragmentProductList(ArrayList<Product> list) {
        this.ownSelectionsFragmentProductList = list;
    }

    @Override
    public void clearOwnSelectionsFragmentProductList() {
        if(ownSelectionsFragmentProductList != null) {
            // Leaves the field non-null, so a later getter call returns a new empty list rather
            // than null.
            ownSelectionsFragmentProductList.clear();
        }
    }

    @Override
    public boolean hasOwnSelectionsFragmentProductList() {
        return ownSelectionsFragmentProductList != null && !ownSelectionsFragmentProductList.isEmpty();
    }

    @Override
    public ArrayList<Product> getSuggestionsProductList() {
        // Null is returned as null, so callers must handle both null and an empty list.
        return suggestionsProductList != null ? new ArrayList<>(suggestionsProductList) : null;
    }

    @Override
    public void setSuggestionsProductList(ArrayList<Product> list) {
        this.suggestionsProductList = list;
    }

    @Override
    public void clearSuggestionsProductList() {
        if(suggestionsProductList != null) {
            // Empties the list that was handed to setSuggestionsProductList, since that reference
            // was stored without copying.
            suggestionsProductList.clear();
        }
    }

    @Override
    public boolean hasSuggestionsProductList() {
        // With two products stored this returns true. After clearSuggestionsProductList it returns
        // false until a non-empty list is set again or something is added through the original
        // reference.
        return suggestionsProductList != null && !suggestionsProductList.isEmpty();
    }

}
