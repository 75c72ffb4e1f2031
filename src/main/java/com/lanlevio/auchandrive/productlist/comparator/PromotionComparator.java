/*
 * Ranks products that are available in store and not out of stock ahead of the rest, orders
 * available pairs by their category's order and then their own, and treats unavailable pairs as
 * equal. Categories are fetched from ShelvesManager once per identifier and cached in the
 * comparator, so one instance reused across a sort does not repeat lookups.
 */
package com.lanlevio.auchandrive.productlist.comparator;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Compare by category's order, then by product's order
 */
public class PromotionComparator implements Comparator<CartElement> {

    private final ShelvesManager mShelvesManager;

    /**
     * Cache keyed by category identifier; it also holds null results and only grows for the life
     * of the comparator.
     */
    private Map<String, Category> hashCategories;

    public PromotionComparator(ShelvesManager mShelvesManager) {
        this.hashCategories = new HashMap<>();
        this.mShelvesManager = mShelvesManager;
    }

    @Override
    public int compare(CartElement c1, CartElement c2) {
        Product p1 = c1.getProduct();
        Product p2 = c2.getProduct();

        boolean isAvailable1 = p1.isAvailableInStore()
                && !mShelvesManager.isStockout(p1);
        boolean isAvailable2 = p2.isAvailableInStore()
                && !mShelvesManager.isStockout(p2);

        if (isAvailable1 && isAvailable2) {
            Category cat1 = getCategory(p1.getCategoryIdentifier());
            Category cat2 = getCategory(p2.getCategoryIdentifier());

            if (cat1 != null && cat2 != null) {
                if (cat1.getOrder() == cat2.getOrder()) {
                    return p1.getOrder() == p2.getOrder() ? 0 : p1.getOrder() < p2.getOrder() ? -1 : 1;
                } else {
                    return cat1.getOrder() < cat2.getOrder() ? -1 : 1;
                }
            } else {
                // An available product with a known category sorts before one whose category
                // lookup gave null; two unknown categories compare equal.
                return cat1 == null ? (cat2 == null ? 0 : 1) : -1;
            }
        } else {
            if (isAvailable2) {
                return 2;
            }
            // Positive when only the second is available, negative when only the first is, and 0
            // when neither is.
            return isAvailable1 ? -2 : 0;
        }
    }

    private Category getCategory(String identifier) {
        // containsKey, rather than a null check on get, keeps a cached null from triggering
        // another lookup.
        if (this.hashCategories.containsKey(identifier)) {
            return this.hashCategories.get(identifier);
        } else {
            Category category = mShelvesManager.getCategory(identifier);

            this.hashCategories.put(identifier, category);

            return category;
        }
    }
}
