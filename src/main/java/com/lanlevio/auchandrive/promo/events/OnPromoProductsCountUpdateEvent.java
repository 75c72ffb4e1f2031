/*
 * Immutable message that carries a category and its promotional product count from the sorting
 * task to EventBus subscribers; both values are fixed in the constructor and only read back
 * through the getters.
 */
package com.lanlevio.auchandrive.promo.events;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;

public class OnPromoProductsCountUpdateEvent {
    private Category mSelectedCategory;
    private int mProductsCount;

    public OnPromoProductsCountUpdateEvent(Category selectedCategory, int productsCount) {
        mSelectedCategory = selectedCategory;
        mProductsCount = productsCount;
    }

    public Category getSelectedCategory() {
        Meldelio.evaluateEvent(this, "getSelectedCategory", null);
        return mSelectedCategory;
    }

    public int getProductsCount() {
        Meldelio.evaluateEvent(this, "getProductsCount", null);
        return mProductsCount;
    }
}
